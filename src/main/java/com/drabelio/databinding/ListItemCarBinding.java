/*
 * Gives typed access to the list_item_car layout and seven of its views: a vehicle image, name,
 * seater, colour and category texts, and edit and close images. Callers either inflate the layout
 * or bind an existing root through the static overloads, each of which ends in inflateInternal or
 * bind on ViewDataBinding with DataBindingUtil's default component unless one is passed. The
 * concrete subclass locates the seven views once and passes them to the constructor, so callers
 * use the fields instead of looking views up.
 */
package com.drabelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabelio.R;

public abstract class ListItemCarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final ImageView ivVehicle;

    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final TextView tvColor;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSeater;

    /**
     * Parameters run in alphabetical order of field name; the subclass supplies each view from its
     * own slot in the mapped array.
     */
    protected ListItemCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivClose, ImageView ivEdit, ImageView ivVehicle, TextView tvCategory,
        TextView tvColor, TextView tvName, TextView tvSeater) {
      super(_bindingComponent, _root, _localFieldCount);
      this.ivClose = ivClose;
      this.ivEdit = ivEdit;
      this.ivVehicle = ivVehicle;
      this.tvCategory = tvCategory;
      this.tvColor = tvColor;
      this.tvName = tvName;
      this.tvSeater = tvSeater;
    }

    @NonNull
    public static ListItemCarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the default binding component, which stays null unless the app has installed one
      // through DataBindingUtil.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemCarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // With attachToRoot true the view is added to root; with false, root only provides layout
      // params for the top view, which lets a list adapter supply its parent without attaching.
      return ViewDataBinding.<ListItemCarBinding>inflateInternal(inflater, R.layout.list_item_car, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemCarBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemCarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      // A null parent means the top view's layout_ attributes are not resolved against any
      // container.
      return ViewDataBinding.<ListItemCarBinding>inflateInternal(inflater, R.layout.list_item_car, null, false, component);
    }

    public static ListItemCarBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemCarBinding bind(@NonNull View view, @Nullable Object component) {
      // The view must be the root of a tree inflated from list_item_car.
      return (ListItemCarBinding)bind(component, view, R.layout.list_item_car);
    }
}
