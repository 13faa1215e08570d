/*
 * Concrete binding for dialog_has_appointment. A static table gives each view id a slot number,
 * mapBindings walks the root and fills a 28-slot array with the matching views, and the private
 * constructor passes those slots to the superclass in its parameter order. The layout has no
 * variables or observed fields, so the binding hooks do no view work. The only state is
 * mDirtyFlags, guarded by synchronized(this): invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package tr.com.cyriro.seatlive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tr.com.cyriro.seatlive.R;

public class DialogHasAppointmentBindingImpl extends DialogHasAppointmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 0 is reserved for the root view, so the ids here take slots 1 to 27. Adding an id to
     * this table means raising the array size passed to mapBindings and adding a matching
     * constructor argument.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no included layouts need bindings of their own.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.loginText, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.calendarImage, 5);
        sViewsWithIds.put(R.id.dateText, 6);
        sViewsWithIds.put(R.id.hourImage, 7);
        sViewsWithIds.put(R.id.hourText, 8);
        sViewsWithIds.put(R.id.carImage, 9);
        sViewsWithIds.put(R.id.carLabel, 10);
        sViewsWithIds.put(R.id.noteImage, 11);
        sViewsWithIds.put(R.id.noteText, 12);
        sViewsWithIds.put(R.id.seperator1, 13);
        sViewsWithIds.put(R.id.appointmentStatusImage, 14);
        sViewsWithIds.put(R.id.appointmentStatusText, 15);
        sViewsWithIds.put(R.id.feedbackStatusImage, 16);
        sViewsWithIds.put(R.id.feedbackStatusText, 17);
        sViewsWithIds.put(R.id.buttonStartCall, 18);
        sViewsWithIds.put(R.id.seperator2, 19);
        sViewsWithIds.put(R.id.phoneText, 20);
        sViewsWithIds.put(R.id.phoneLabel, 21);
        sViewsWithIds.put(R.id.phoneArrow, 22);
        sViewsWithIds.put(R.id.emailText, 23);
        sViewsWithIds.put(R.id.emailLabel, 24);
        sViewsWithIds.put(R.id.emailArrow, 25);
        sViewsWithIds.put(R.id.seperator3, 26);
        sViewsWithIds.put(R.id.seperator4, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogHasAppointmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the 27 id entries plus root slot 0; if it were smaller, slots such as 27 would be
        // out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private DialogHasAppointmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index is the slot given to that view's id in sViewsWithIds, reordered to fit the
        // superclass parameters. For example, appointmentStatusImage comes first as bindings[14]
        // because R.id.appointmentStatusImage was put with 14. The 0 is the local field count,
        // since nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Slot 0 holds the root, cast to ConstraintLayout; if the layout root were another type,
        // this cast would throw ClassCastException.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, which is how a later bind call on the
        // same root can find the existing binding.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings is true until the
        // first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; setting it replaces whatever value the flag held,
                // including its all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so scheduling the rebind does not run while holding this
        // object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the initial all-ones value set
            // before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the id and value are ignored and true is returned for
        // every call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so running the bindings only clears the dirty
            // flag under the same lock that invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
