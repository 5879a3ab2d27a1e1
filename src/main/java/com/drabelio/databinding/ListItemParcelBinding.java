/*
 * Exposes the three views of the list_item_parcel layout, two images and a spacer, as final
 * fields, and provides static ways to obtain a binding for that layout. The inflate and bind
 * overloads that take no component resolve DataBindingUtil's default component and forward to the
 * deprecated Object-typed overloads. Those overloads hand R.layout.list_item_parcel to
 * ViewDataBinding. Fields are assigned only in the protected constructor, so the views a subclass
 * passes there stay in place for the binding's whole life.
 */
package com.drabelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabelio.R;

public abstract class ListItemParcelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivParcel;

  @NonNull
  public final Space space;

  /**
   * Argument order is ivClose, ivParcel, space; swapping the two ImageViews would compile and
   * expose each view under the other's name.
   */
  protected ListItemParcelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivParcel, Space space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivParcel = ivParcel;
    this.space = space;
  }

  @NonNull
  public static ListItemParcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemParcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root means no parent is consulted for layout parameters.
    return ViewDataBinding.<ListItemParcelBinding>inflateInternal(inflater, R.layout.list_item_parcel, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemParcelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemParcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout id as the other factories, but always detached and without a parent.
    return ViewDataBinding.<ListItemParcelBinding>inflateInternal(inflater, R.layout.list_item_parcel, null, false, component);
  }

  public static ListItemParcelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListItemParcelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a list_item_parcel tree.
    return (ListItemParcelBinding)bind(component, view, R.layout.list_item_parcel);
  }
}
