/*
 * Gives typed access to the twenty-two views of the list_item_vehicles layout: one Button, two
 * ConstraintLayouts, an ImageView, two Spaces, fourteen TextViews and two plain Views. It also
 * supplies static factories for that layout. Factories without a component look up
 * DataBindingUtil's default component and defer to the deprecated Object-typed overloads, which
 * call ViewDataBinding with R.layout.list_item_vehicles. Every field is final and @NonNull, set
 * once in the protected constructor, so a subclass has to provide each listed view.
 */
package com.drabelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabelio.R;

public abstract class ListItemVehiclesBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBook;

  /**
   * A ConstraintLayout field gives a handle to a whole container, not just one of its children.
   */
  @NonNull
  public final ConstraintLayout clFuel;

  @NonNull
  public final ConstraintLayout clFuelOther;

  @NonNull
  public final ImageView ivVehicle;

  @NonNull
  public final Space space;

  @NonNull
  public final Space spaceOther;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPaidText;

  @NonNull
  public final TextView tvPriceFuel;

  @NonNull
  public final TextView tvPriceFuelOther;

  @NonNull
  public final TextView tvPriceText;

  @NonNull
  public final TextView tvPriceTextother;

  @NonNull
  public final TextView tvSeater;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartText;

  @NonNull
  public final View viewHori;

  @NonNull
  public final View viewText;

  /**
   * The twenty-two views follow in alphabetical order of field name. Several neighbours share a
   * type, fourteen of them TextView, so swapping tvStartDate and tvEndDate would compile and show
   * each date view under the other name.
   */
  protected ListItemVehiclesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBook, ConstraintLayout clFuel, ConstraintLayout clFuelOther, ImageView ivVehicle,
      Space space, Space spaceOther, TextView tvAddress, TextView tvColor, TextView tvCost,
      TextView tvEndDate, TextView tvEndText, TextView tvName, TextView tvPaidText,
      TextView tvPriceFuel, TextView tvPriceFuelOther, TextView tvPriceText,
      TextView tvPriceTextother, TextView tvSeater, TextView tvStartDate, TextView tvStartText,
      View viewHori, View viewText) {
    // _localFieldCount is only forwarded; this class keeps no observed fields of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBook = btnBook;
    this.clFuel = clFuel;
    this.clFuelOther = clFuelOther;
    this.ivVehicle = ivVehicle;
    this.space = space;
    this.spaceOther = spaceOther;
    this.tvAddress = tvAddress;
    this.tvColor = tvColor;
    this.tvCost = tvCost;
    this.tvEndDate = tvEndDate;
    this.tvEndText = tvEndText;
    this.tvName = tvName;
    this.tvPaidText = tvPaidText;
    this.tvPriceFuel = tvPriceFuel;
    this.tvPriceFuelOther = tvPriceFuelOther;
    this.tvPriceText = tvPriceText;
    this.tvPriceTextother = tvPriceTextother;
    this.tvSeater = tvSeater;
    this.tvStartDate = tvStartDate;
    this.tvStartText = tvStartText;
    this.viewHori = viewHori;
    this.viewText = viewText;
  }

  @NonNull
  public static ListItemVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root right away, as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument overload below, both with
    // R.layout.list_item_vehicles.
    return ViewDataBinding.<ListItemVehiclesBinding>inflateInternal(inflater, R.layout.list_item_vehicles, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemVehiclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller places the returned root view itself.
    return ViewDataBinding.<ListItemVehiclesBinding>inflateInternal(inflater, R.layout.list_item_vehicles, null, false, component);
  }

  public static ListItemVehiclesBinding bind(@NonNull View view) {
    // Uses the default component, so a component installed through
    // DataBindingUtil.setDefaultComponent applies here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListItemVehiclesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to come from list_item_vehicles.
    return (ListItemVehiclesBinding)bind(component, view, R.layout.list_item_vehicles);
  }
}
