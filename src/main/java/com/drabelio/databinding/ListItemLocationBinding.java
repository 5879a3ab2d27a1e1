/*
 * Binding type for the list_item_location layout. It exposes no views of its own, only the root
 * through the base class, together with inflate and bind factories. Each factory reaches
 * ViewDataBinding with this layout's resource id. Forms without a component pass DataBindingUtil's
 * default component.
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

public abstract class ListItemLocationBinding extends ViewDataBinding {
    /**
     * There are no view fields to assign, so construction is only the base call.
     */
    protected ListItemLocationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
      super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ListItemLocationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      // attachToRoot true adds the inflated root to root at once. False only borrows root's layout
      // parameters.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemLocationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<ListItemLocationBinding>inflateInternal(inflater, R.layout.list_item_location, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemLocationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      // With a null parent and no attach, the caller must add the returned root to a container.
      return ViewDataBinding.<ListItemLocationBinding>inflateInternal(inflater, R.layout.list_item_location, null, false, component);
    }

    public static ListItemLocationBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemLocationBinding bind(@NonNull View view, @Nullable Object component) {
      // The cast assumes the view was inflated from list_item_location.
      return (ListItemLocationBinding)bind(component, view, R.layout.list_item_location);
    }
}
