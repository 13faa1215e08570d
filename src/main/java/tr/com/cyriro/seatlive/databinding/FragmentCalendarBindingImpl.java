/*
 * Holds the views of the calendar layout, including an included loading layout whose binding it
 * carries and drives. The public constructor has mapBindings fill an 18-slot array, and the
 * private constructor casts each slot into the superclass fields and ends with invalidateAll.
 * Pending work lives in one synchronized long: bit 0x2 marks a full invalidate and bit 0x1 marks a
 * whole-object change reported by the loading binding. executeBindings clears both bits and then
 * runs the loading binding's own pending work, because this layout binds no variables itself.
 */
package tr.com.cyriro.seatlive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tr.com.cyriro.seatlive.BR;
import tr.com.cyriro.seatlive.R;

public class FragmentCalendarBindingImpl extends FragmentCalendarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots in all: the root at 0, the sixteen id'd views at 1 to 16, and the loading
        // binding at 17. This count must match the 18 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // layout_loading is included directly under the root (slot 0).
        sIncludes.setIncludes(0, new String[] {"layout_loading"}, new int[] {17}, new int[] {R.layout.layout_loading});
        // Each id maps to its slot; for example R.id.page lands in bindings[1], which the private
        // constructor casts to RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.page, 1);
        sViewsWithIds.put(R.id.calendarText, 2);
        sViewsWithIds.put(R.id.infoLogo, 3);
        sViewsWithIds.put(R.id.dayLayout, 4);
        sViewsWithIds.put(R.id.mon, 5);
        sViewsWithIds.put(R.id.tue, 6);
        sViewsWithIds.put(R.id.wed, 7);
        sViewsWithIds.put(R.id.thu, 8);
        sViewsWithIds.put(R.id.fri, 9);
        sViewsWithIds.put(R.id.sat, 10);
        sViewsWithIds.put(R.id.sun, 11);
        sViewsWithIds.put(R.id.calendar, 12);
        sViewsWithIds.put(R.id.seperator2, 13);
        sViewsWithIds.put(R.id.appontmentLayout, 14);
        sViewsWithIds.put(R.id.recAppointment, 15);
        sViewsWithIds.put(R.id.noAppontmentLayout, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentCalendarBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass parameter order, not slot order, so bindings[14] comes
     * first. The 1 counts the single observed field, which is the loading binding handled as case
     * 0 in onFieldChange.
     */
    private FragmentCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.viewpager2.widget.ViewPager2) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (tr.com.cyriro.seatlive.databinding.LayoutLoadingBinding) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the loading binding as a child, so its changes reach onFieldChange as local
        // field 0.
        setContainedBinding(this.loading);
        setRootTag(root);
        // This call comes last so every field is assigned before the first rebind is requested. It
        // replaces the all-ones starting flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating this binding also invalidates the included loading layout, so both rebind
        // together.
        loading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even after this binding's own flags are cleared, pending work in the loading binding
        // makes the result true.
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set and stores nothing; no field here reads a variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((tr.com.cyriro.seatlive.databinding.LayoutLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(tr.com.cyriro.seatlive.databinding.LayoutLoadingBinding Loading, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and asks for a rebind. Any other field
        // id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock, so a change that arrives during execution
        // sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The loading binding executes its own pending bindings here.
        executeBindingsOn(loading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
