/*
 * Wraps the list_item_sub_category layout, whose only exposed view is a CheckBox, and offers
 * static inflate and bind helpers for it. Overloads without a component supply DataBindingUtil's
 * default component and forward to the deprecated overloads. Those pass
 * R.layout.list_item_sub_category to ViewDataBinding's inflate or bind. The cbCategory field is
 * final and set solely by the protected constructor.
 */
package com.drabelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabelio.R;

public abstract class ListItemSubCategoryBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCategory;

  /**
   * _localFieldCount goes straight to ViewDataBinding; cbCategory is stored as given.
   */
  protected ListItemSubCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCategory = cbCategory;
  }

  @NonNull
  public static ListItemSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All factories use the same layout id, so each yields a binding of this type.
    return ViewDataBinding.<ListItemSubCategoryBinding>inflateInternal(inflater, R.layout.list_item_sub_category, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller adds the binding's root view to a
    // container.
    return ViewDataBinding.<ListItemSubCategoryBinding>inflateInternal(inflater, R.layout.list_item_sub_category, null, false, component);
  }

  public static ListItemSubCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListItemSubCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Obtains the binding for a view already inflated from this layout and casts it to this type.
    return (ListItemSubCategoryBinding)bind(component, view, R.layout.list_item_sub_category);
  }
}
