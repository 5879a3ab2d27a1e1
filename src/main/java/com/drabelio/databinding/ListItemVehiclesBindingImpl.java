/*
 * Concrete binding for list_item_vehicles that resolves twenty-two views once and afterwards keeps
 * only a dirty flag. The static table assigns the ids slots 1 to 22, and mapBindings walks the
 * root into a 23-entry array. The private constructor then reorders those entries into the
 * parent's alphabetical parameter list. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags under the instance lock; since nothing is bound, executeBindings just clears
 * it.
 */
package com.drabelio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabelio.R;

public class ListItemVehiclesBindingImpl extends ListItemVehiclesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the indices the constructor reads, so changing an entry means
        // changing the matching cast below.
        sViewsWithIds.put(R.id.iv_vehicle, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_seater, 3);
        sViewsWithIds.put(R.id.view_text, 4);
        sViewsWithIds.put(R.id.tv_color, 5);
        sViewsWithIds.put(R.id.tv_address, 6);
        sViewsWithIds.put(R.id.btn_book, 7);
        sViewsWithIds.put(R.id.cl_fuel, 8);
        sViewsWithIds.put(R.id.tv_price_fuel, 9);
        sViewsWithIds.put(R.id.space, 10);
        sViewsWithIds.put(R.id.tv_price_text, 11);
        sViewsWithIds.put(R.id.cl_fuel_other, 12);
        sViewsWithIds.put(R.id.tv_price_fuel_other, 13);
        sViewsWithIds.put(R.id.space_other, 14);
        sViewsWithIds.put(R.id.tv_price_textother, 15);
        sViewsWithIds.put(R.id.tv_start_text, 16);
        sViewsWithIds.put(R.id.tv_start_date, 17);
        sViewsWithIds.put(R.id.tv_end_text, 18);
        sViewsWithIds.put(R.id.tv_end_date, 19);
        sViewsWithIds.put(R.id.view_hori, 20);
        sViewsWithIds.put(R.id.tv_paid_text, 21);
        sViewsWithIds.put(R.id.tv_cost, 22);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemVehiclesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the root slot 0 plus the 22 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ListItemVehiclesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Mapping example: the first parent argument, btnBook, comes from bindings[7] (btn_book).
        // The ninth, tvCost, comes from bindings[22] (tv_cost), and the last, viewText, from
        // bindings[4] (view_text).
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Space) bindings[10]
            , (android.widget.Space) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[4]
            );
        // Slot 0 must be a LinearLayout, or this cast throws ClassCastException. Its layout tag is
        // then cleared and setRootTag records this binding on root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting dirty means a pending binding is reported right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // The check runs under the same lock that invalidateAll and executeBindings use,
                // so it sees their latest write.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and keeps nothing, so setting a variable neither fails nor changes the
        // views.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no observed change requests a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot in dirtyFlags is taken under the lock and not read afterwards; no view
            // is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
