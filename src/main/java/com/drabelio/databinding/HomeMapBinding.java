/*
 * Gives typed access to the home_map layout by inflating it or wrapping an existing root built
 * from it. Each overload ends in inflateInternal or bind on ViewDataBinding, passing
 * DataBindingUtil's default component when none is supplied. No child views are exposed by name.
 */
package com.drabelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabelio.R;

public abstract class HomeMapBinding extends ViewDataBinding {
    /**
     * The local field count sizes the base class's table of observed fields; the concrete subclass
     * passes 0.
     */
    protected HomeMapBinding(Object _bindingComponent, View _root, int _localFieldCount) {
      super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static HomeMapBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeMapBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // With attachToRoot true the view is added to root; with false, root only lends layout
      // params to the top view.
      return ViewDataBinding.<HomeMapBinding>inflateInternal(inflater, R.layout.home_map, root, attachToRoot, component);
    }

    @NonNull
    public static HomeMapBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeMapBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      // A null parent leaves the top view's layout_ attributes unresolved and the view unattached.
      return ViewDataBinding.<HomeMapBinding>inflateInternal(inflater, R.layout.home_map, null, false, component);
    }

    public static HomeMapBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeMapBinding bind(@NonNull View view, @Nullable Object component) {
      return (HomeMapBinding)bind(component, view, R.layout.home_map);
    }
}
