/*
 * Builds the appointment list item binding from an inflated view. A static table gives each id'd
 * view a slot number, mapBindings fills an array of those slots by walking the tree, and the
 * constructor casts each slot into the base class fields. The layout binds no variables, so the
 * dirty flag only tracks whether a rebind is pending, and executeBindings has nothing to write to
 * the views.
 */
package tr.com.cyriro.seatlive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tr.com.cyriro.seatlive.R;

public class ItemLiveCallAppointmentListBindingImpl extends ItemLiveCallAppointmentListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so the ids take slots 1 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notNowLayout, 1);
        sViewsWithIds.put(R.id.appointmentIcon, 2);
        sViewsWithIds.put(R.id.appointmentName, 3);
        sViewsWithIds.put(R.id.hour, 4);
        sViewsWithIds.put(R.id.nowLayout, 5);
        sViewsWithIds.put(R.id.blueLayout, 6);
        sViewsWithIds.put(R.id.hour2, 7);
        sViewsWithIds.put(R.id.name, 8);
        sViewsWithIds.put(R.id.descriptionText, 9);
        sViewsWithIds.put(R.id.customerLabel, 10);
        sViewsWithIds.put(R.id.appointmentLabel, 11);
        sViewsWithIds.put(R.id.details, 12);
        sViewsWithIds.put(R.id.appointmentStartButton, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemLiveCallAppointmentListBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: the root plus 13 ids. Every slot number in the table must stay
        // below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemLiveCallAppointmentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's alphabetical order, not slot order:
        // appointmentIcon comes from slot 2 and appointmentLabel from slot 11. The 0 means no
        // observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared first; setRootTag then records this binding on the root so it
        // can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variables exist; this call replaces the all-ones
                // start value with that single bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
