/*
 * Binding type for the map_home layout. It declares no view fields, so callers reach only the root
 * through the base class. Its inflate and bind factories all end in ViewDataBinding with this
 * layout's resource id. Forms without a component argument pass DataBindingUtil's default
 * component.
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

public abstract class MapHomeBinding extends ViewDataBinding {
    /**
     * There are no fields to assign, so only the base constructor runs.
     */
    protected MapHomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
      super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MapHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      // attachToRoot true adds the root to root immediately. False uses root only for layout
      // parameters.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MapHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<MapHomeBinding>inflateInternal(inflater, R.layout.map_home, root, attachToRoot, component);
    }

    @NonNull
    public static MapHomeBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MapHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      // Null parent and no attach: the returned root is detached.
      return ViewDataBinding.<MapHomeBinding>inflateInternal(inflater, R.layout.map_home, null, false, component);
    }

    public static MapHomeBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MapHomeBinding bind(@NonNull View view, @Nullable Object component) {
      // The cast assumes the view was inflated from map_home.
      return (MapHomeBinding)bind(component, view, R.layout.map_home);
    }
}
