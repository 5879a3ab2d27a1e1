/*
 * Concrete binding for add_car_details that finds its views once, when it is constructed. A static
 * table gives each id a slot, and mapBindings fills a 17-slot array from the root. The private
 * constructor hands those slots to the parent's fields in field order and keeps the root
 * LinearLayout privately. A dirty-flag long, guarded by the object lock, marks whether a rebind is
 * pending; executeBindings only clears it.
 */
package com.drabelio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drabelio.R;

public class AddCarDetailsBindingImpl extends AddCarDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 16; slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_profile, 2);
        sViewsWithIds.put(R.id.sp_category, 3);
        sViewsWithIds.put(R.id.et_manufacture, 4);
        sViewsWithIds.put(R.id.et_car_model, 5);
        sViewsWithIds.put(R.id.et_car_make, 6);
        sViewsWithIds.put(R.id.et_price, 7);
        sViewsWithIds.put(R.id.et_insurance_price, 8);
        sViewsWithIds.put(R.id.et_color, 9);
        sViewsWithIds.put(R.id.et_address, 10);
        sViewsWithIds.put(R.id.et_seat, 11);
        sViewsWithIds.put(R.id.et_delivery, 12);
        sViewsWithIds.put(R.id.et_age, 13);
        sViewsWithIds.put(R.id.tv_add_text, 14);
        sViewsWithIds.put(R.id.rv_doc, 15);
        sViewsWithIds.put(R.id.btn_submit, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AddCarDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root plus the 16 mapped ids; every slot number in the table must be below this
        // size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AddCarDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: btnSubmit is the first view parameter but comes from bindings[16], the slot
        // R.id.btn_submit was given; etAddress likewise comes from slot 10.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.TextView) bindings[14]
            );
        // The root LinearLayout is held in a private field, since the parent class has no field
        // for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit, replacing the field's all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set and nothing is stored; this layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After this the flags read 0, so hasPendingBindings reports false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
