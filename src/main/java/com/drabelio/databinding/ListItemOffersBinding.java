/*
 * Holds typed references to the views of the list_item_offers layout and offers static factories
 * that inflate that layout or attach to an already inflated one. Each inflate or bind overload
 * without a component fills in DataBindingUtil's default component and forwards to the deprecated
 * overload taking an Object. That overload hands R.layout.list_item_offers to ViewDataBinding. The
 * view fields are final and set once by the protected constructor, so a subclass must supply every
 * view in the order the constructor lists them.
 */
package com.drabelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabelio.R;

public abstract class ListItemOffersBinding extends ViewDataBinding {
  @NonNull
  public final Space space;

  @NonNull
  public final Space space2;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final View view;

  /**
   * Subclasses pass views already located in the inflated tree; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ListItemOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space space, Space space2, TextView tvBank, TextView tvDesc, TextView tvDiscount, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.space = space;
    this.space2 = space2;
    this.tvBank = tvBank;
    this.tvDesc = tvDesc;
    this.tvDiscount = tvDiscount;
    this.view = view;
  }

  @NonNull
  public static ListItemOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root at most supplies
    // layout parameters, as with LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemOffersBinding>inflateInternal(inflater, R.layout.list_item_offers, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must place the returned binding's
    // root view into a container itself.
    return ViewDataBinding.<ListItemOffersBinding>inflateInternal(inflater, R.layout.list_item_offers, null, false, component);
  }

  public static ListItemOffersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListItemOffersBinding bind(@NonNull View view, @Nullable Object component) {
    // Obtains the binding for a view already inflated from this layout id and casts it to this
    // type.
    return (ListItemOffersBinding)bind(component, view, R.layout.list_item_offers);
  }
}
