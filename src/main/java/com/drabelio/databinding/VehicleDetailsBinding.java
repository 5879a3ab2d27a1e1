/*
 * Exposes the four id-bearing views of R.layout.vehicle_details as final fields. It offers inflate
 * overloads that create that layout and bind overloads that wrap an existing tree. Every path
 * returns a binding whose fields are set before it is handed back. View lookup and rebind
 * scheduling are done by a concrete subclass that the data binding library instantiates.
 */
package com.drabelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.drabelio.R;

public abstract class VehicleDetailsBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Declared with its full name, so this is the AppCompat Toolbar and not
     * android.widget.Toolbar. A host that wants it as its action bar passes it to
     * setSupportActionBar.
     */
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final ImageView toolbarImage;

    /**
     * Only subclasses call this, passing views already located. Each argument is stored unchanged
     * in the field of the same name.
     */
    protected VehicleDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
        androidx.appcompat.widget.Toolbar toolbar, ImageView toolbarImage) {
      super(_bindingComponent, _root, _localFieldCount);
      this.appBar = appBar;
      this.collapsingToolbar = collapsingToolbar;
      this.toolbar = toolbar;
      this.toolbarImage = toolbarImage;
    }

    /**
     * Uses the default binding component. A non-null root with attachToRoot true receives the new
     * view as a child. Otherwise root only informs the layout parameters.
     */
    @NonNull
    public static VehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the component, even null, to inflateInternal together with R.layout.vehicle_details.
     */
    @NonNull
    @Deprecated
    public static VehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<VehicleDetailsBinding>inflateInternal(inflater, R.layout.vehicle_details, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root view is returned detached.
     */
    @NonNull
    public static VehicleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      return ViewDataBinding.<VehicleDetailsBinding>inflateInternal(inflater, R.layout.vehicle_details, null, false, component);
    }

    /**
     * Wraps a view inflated earlier from R.layout.vehicle_details, using the default component,
     * instead of inflating again.
     */
    public static VehicleDetailsBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VehicleDetailsBinding bind(@NonNull View view, @Nullable Object component) {
      return (VehicleDetailsBinding)bind(component, view, R.layout.vehicle_details);
    }
}
