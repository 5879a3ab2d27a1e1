/*
 * Typed view holder for the list_item_history layout. It exposes eighteen of the layout's views as
 * public final fields and offers static factories that either inflate the layout or attach to a
 * view already inflated from it. Every inflate and bind overload ends in ViewDataBinding with this
 * layout's resource id. ViewDataBinding maps that id to a concrete binding, constructs it and so
 * fills the fields before the caller sees them. Overloads without a component argument pass
 * DataBindingUtil's default component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabelio.R;

/**
 * Abstract so that instances come only through the static factories, with a subclass supplying the
 * view references found in the inflated tree.
 */
public abstract class ListItemHistoryBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor and declared non-null, so callers can
     * use it without checks once inflate or bind returns.
     */
    @NonNull
    public final Button btnBook;

    @NonNull
    public final ConstraintLayout clFuel;

    @NonNull
    public final ConstraintLayout clFuelOther;

    @NonNull
    public final ImageView ivVehicle;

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
    public final TextView tvPriceFuel;

    @NonNull
    public final TextView tvPriceFuelOther;

    @NonNull
    public final TextView tvSeater;

    @NonNull
    public final TextView tvStartDate;

    @NonNull
    public final TextView tvStartText;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final View viewHori;

    @NonNull
    public final View viewText;

    /**
     * The subclass must pass views in exactly this parameter order. Swapping two TextView
     * arguments would still compile, but fields such as tvStartDate and tvEndDate would then point
     * at each other's views.
     */
    protected ListItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnBook, ConstraintLayout clFuel, ConstraintLayout clFuelOther, ImageView ivVehicle,
        TextView tvAddress, TextView tvColor, TextView tvCost, TextView tvEndDate,
        TextView tvEndText, TextView tvName, TextView tvPriceFuel, TextView tvPriceFuelOther,
        TextView tvSeater, TextView tvStartDate, TextView tvStartText, TextView tvStatus,
        View viewHori, View viewText) {
      // The base constructor records the component, the root view and the count of observed fields
      // before any field here is assigned.
      super(_bindingComponent, _root, _localFieldCount);
      this.btnBook = btnBook;
      this.clFuel = clFuel;
      this.clFuelOther = clFuelOther;
      this.ivVehicle = ivVehicle;
      this.tvAddress = tvAddress;
      this.tvColor = tvColor;
      this.tvCost = tvCost;
      this.tvEndDate = tvEndDate;
      this.tvEndText = tvEndText;
      this.tvName = tvName;
      this.tvPriceFuel = tvPriceFuel;
      this.tvPriceFuelOther = tvPriceFuelOther;
      this.tvSeater = tvSeater;
      this.tvStartDate = tvStartDate;
      this.tvStartText = tvStartText;
      this.tvStatus = tvStatus;
      this.viewHori = viewHori;
      this.viewText = viewText;
    }

    /**
     * The root argument supplies layout parameters, and the row is attached to it only when
     * attachToRoot is true. Pass false when the parent adds the row itself.
     */
    @NonNull
    public static ListItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // The base class inflates list_item_history and returns the concrete binding registered for
      // that layout id.
      return ViewDataBinding.<ListItemHistoryBinding>inflateInternal(inflater, R.layout.list_item_history, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the root view gets no container layout parameters until it is added
      // somewhere.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      // A null root with attachToRoot false returns a detached root that the caller must add to a
      // container.
      return ViewDataBinding.<ListItemHistoryBinding>inflateInternal(inflater, R.layout.list_item_history, null, false, component);
    }

    /**
     * Use this for a view already inflated from list_item_history. It supplies the default
     * component.
     */
    public static ListItemHistoryBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemHistoryBinding bind(@NonNull View view, @Nullable Object component) {
      // The base bind resolves a binding for this layout id. The cast assumes the view came from
      // list_item_history.
      return (ListItemHistoryBinding)bind(component, view, R.layout.list_item_history);
    }
}
