/*
 * Binds the vehicle details layout, the largest of these layouts. Its 43 views with ids (an app
 * bar, five guidelines, a map view, a radio group with two buttons and many text views) and the
 * root constraint layout are gathered by mapBindings into a 44-slot array. The constructor passes
 * them, cast to their types, to the superclass. The layout has no variables and no observed
 * fields, so a binding pass only marks and clears a dirty flag under the object's lock.
 */
package com.drabelio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drabelio.R;

public class VehicleDetailsNewBindingImpl extends VehicleDetailsNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets its own slot from 1 to 43, and slot 0 stays reserved for the root. The
        // array size passed to mapBindings must be larger than the highest slot here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.guideline2, 4);
        sViewsWithIds.put(R.id.guideline6, 5);
        sViewsWithIds.put(R.id.guideline11, 6);
        sViewsWithIds.put(R.id.guideline12, 7);
        sViewsWithIds.put(R.id.tv_name_first, 8);
        sViewsWithIds.put(R.id.tv_name_second, 9);
        sViewsWithIds.put(R.id.iv_vehicle, 10);
        sViewsWithIds.put(R.id.tv_type_text, 11);
        sViewsWithIds.put(R.id.tv_start_text, 12);
        sViewsWithIds.put(R.id.tv_start_date, 13);
        sViewsWithIds.put(R.id.tv_start_time, 14);
        sViewsWithIds.put(R.id.tv_end_text, 15);
        sViewsWithIds.put(R.id.tv_end_date, 16);
        sViewsWithIds.put(R.id.tv_end_time, 17);
        sViewsWithIds.put(R.id.tv_hours, 18);
        sViewsWithIds.put(R.id.view_hori, 19);
        sViewsWithIds.put(R.id.tv_pick_text, 20);
        sViewsWithIds.put(R.id.tv_pick_location_text, 21);
        sViewsWithIds.put(R.id.tv_address, 22);
        sViewsWithIds.put(R.id.tv_city, 23);
        sViewsWithIds.put(R.id.tv_country, 24);
        sViewsWithIds.put(R.id.mv_map_view, 25);
        sViewsWithIds.put(R.id.tv_insurance, 26);
        sViewsWithIds.put(R.id.rg_avail, 27);
        sViewsWithIds.put(R.id.rb_with, 28);
        sViewsWithIds.put(R.id.rb_without, 29);
        sViewsWithIds.put(R.id.tv_base_text, 30);
        sViewsWithIds.put(R.id.tv_base_price, 31);
        sViewsWithIds.put(R.id.tv_fuel_text, 32);
        sViewsWithIds.put(R.id.tv_fuel, 33);
        sViewsWithIds.put(R.id.tv_fuel_price, 34);
        sViewsWithIds.put(R.id.tv_tax_text, 35);
        sViewsWithIds.put(R.id.tv_tax, 36);
        sViewsWithIds.put(R.id.tv_tax_price, 37);
        sViewsWithIds.put(R.id.tv_total, 38);
        sViewsWithIds.put(R.id.tv_cost, 39);
        sViewsWithIds.put(R.id.ll_payment, 40);
        sViewsWithIds.put(R.id.tv_amount_text, 41);
        sViewsWithIds.put(R.id.space, 42);
        sViewsWithIds.put(R.id.tv_proceed, 43);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VehicleDetailsNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is slot 0 for the root plus the 43 id slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private VehicleDetailsNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the id names sorted as text, not slot order: guideline (3), guideline11
        // (6), guideline12 (7), guideline2 (4), guideline6 (5). This order must match the
        // superclass constructor's parameters. A wrong type throws ClassCastException, but two
        // views of the same type, such as these guidelines or the many TextViews, would swap with
        // no error.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[40]
            , (com.google.android.gms.maps.MapView) bindings[25]
            , (android.widget.RadioButton) bindings[28]
            , (android.widget.RadioButton) bindings[29]
            , (android.widget.RadioGroup) bindings[27]
            , (android.widget.Space) bindings[42]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root layout's tag is cleared once the tree is mapped. setRootTag then stores this
        // binding on the view that was passed in.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single invalidate-all bit, and any nonzero value makes
                // hasPendingBindings true.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. requestRebind schedules executeBindings rather than running it
        // inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use when writing the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and the call reports true for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no field is observed and no
        // change asks for a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // With no bound expressions, taking and zeroing the flags is the whole pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
