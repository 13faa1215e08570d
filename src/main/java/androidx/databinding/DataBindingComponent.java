package androidx.databinding;

/**
 * The component type that the binding classes take. This app declares no binding adapters, so it
 * has no methods.
 */
public interface DataBindingComponent {
}
