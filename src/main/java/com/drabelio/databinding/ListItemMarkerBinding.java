/*
 * Typed view holder for the list_item_marker layout. It exposes six views (a button, an image and
 * four text views) as public final fields, plus static factories. Every inflate and bind overload
 * ends in ViewDataBinding with this layout's resource id, which constructs the concrete binding
 * with the fields filled. Forms without a component argument use DataBindingUtil's default
 * component.
 */
package com.drabelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabelio.R;

public abstract class ListItemMarkerBinding extends ViewDataBinding {
    @NonNull
    public final Button btnBook;

    @NonNull
    public final ImageView ivVehicle;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvColor;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSeater;

    /**
     * Parameters arrive in alphabetical field order, not layout order. The four TextView
     * parameters must match the subclass call exactly, since a swap still compiles.
     */
    protected ListItemMarkerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnBook, ImageView ivVehicle, TextView tvAddress, TextView tvColor, TextView tvName,
        TextView tvSeater) {
      super(_bindingComponent, _root, _localFieldCount);
      this.btnBook = btnBook;
      this.ivVehicle = ivVehicle;
      this.tvAddress = tvAddress;
      this.tvColor = tvColor;
      this.tvName = tvName;
      this.tvSeater = tvSeater;
    }

    @NonNull
    public static ListItemMarkerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      // Use attachToRoot false when the parent adds the view itself. Root then only supplies
      // layout parameters.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemMarkerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // The base class inflates list_item_marker and returns its concrete binding.
      return ViewDataBinding.<ListItemMarkerBinding>inflateInternal(inflater, R.layout.list_item_marker, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemMarkerBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemMarkerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      // No parent is given, so the returned root is detached.
      return ViewDataBinding.<ListItemMarkerBinding>inflateInternal(inflater, R.layout.list_item_marker, null, false, component);
    }

    public static ListItemMarkerBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemMarkerBinding bind(@NonNull View view, @Nullable Object component) {
      // The cast holds only for views inflated from list_item_marker.
      return (ListItemMarkerBinding)bind(component, view, R.layout.list_item_marker);
    }
}
