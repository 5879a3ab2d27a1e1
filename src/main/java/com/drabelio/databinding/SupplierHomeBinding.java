/*
 * Exposes four id-carrying views of the supplier_home layout as public final fields: a Button, a
 * CardView, an ImageView and a RecyclerView. The protected constructor receives these views
 * already mapped and stores each one once. Callers get an instance from the static inflate
 * overloads for a new tree, or from the bind overloads for an existing one, and all of them
 * resolve to R.layout.supplier_home.
 */
package com.drabelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabelio.R;

public abstract class SupplierHomeBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final CardView cvPick;

    @NonNull
    public final ImageView ivMenu;

    /**
     * Held exactly as inflated; no adapter or layout manager is set here.
     */
    @NonNull
    public final RecyclerView rvVehicle;

    /**
     * Each view type appears once, so the casts at the call site fail fast if a subclass passes
     * the wrong slot.
     */
    protected SupplierHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnSubmit, CardView cvPick, ImageView ivMenu, RecyclerView rvVehicle) {
      super(_bindingComponent, _root, _localFieldCount);
      this.btnSubmit = btnSubmit;
      this.cvPick = cvPick;
      this.ivMenu = ivMenu;
      this.rvVehicle = rvVehicle;
    }

    @NonNull
    public static SupplierHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      // Passes the default component, which may be null, to the four-argument overload.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SupplierHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // attachToRoot true adds the tree to root. With false, root only provides layout params.
      return ViewDataBinding.<SupplierHomeBinding>inflateInternal(inflater, R.layout.supplier_home, root, attachToRoot, component);
    }

    @NonNull
    public static SupplierHomeBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with a null parent and attachToRoot false.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SupplierHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      return ViewDataBinding.<SupplierHomeBinding>inflateInternal(inflater, R.layout.supplier_home, null, false, component);
    }

    public static SupplierHomeBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SupplierHomeBinding bind(@NonNull View view, @Nullable Object component) {
      // The cast is needed because ViewDataBinding.bind returns the base type; view should be the
      // root of an inflated supplier_home layout.
      return (SupplierHomeBinding)bind(component, view, R.layout.supplier_home);
    }
}
