/*
 * Gives typed access to the nineteen named views of the booking_details layout, plus static ways
 * to inflate or bind it. The views are buttons, images, a radio group with two radio buttons, many
 * text views and a Google Maps MapView. The inflate overloads fill in defaults and end in
 * inflateInternal with R.layout.booking_details; the bind overloads end in ViewDataBinding.bind.
 * The concrete subclass passes every view to the protected constructor, after which the final
 * fields never change.
 */
package com.drabelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.drabelio.R;

public abstract class BookingDetailsBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnComplete;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivVehicle;

    /**
     * The binding only holds this view; a MapView draws a map only when its owner forwards
     * lifecycle calls such as onCreate and onResume to it.
     */
    @NonNull
    public final MapView mvMapView;

    @NonNull
    public final RadioButton rbWith;

    @NonNull
    public final RadioButton rbWithout;

    /**
     * rbWith and rbWithout are held as separate fields from rgAvail; the binding itself does not
     * link them.
     */
    @NonNull
    public final RadioGroup rgAvail;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvBasePrice;

    @NonNull
    public final TextView tvCost;

    @NonNull
    public final TextView tvEndDate;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvFuelPrice;

    @NonNull
    public final TextView tvHours;

    @NonNull
    public final TextView tvNameFirst;

    @NonNull
    public final TextView tvNameSecond;

    @NonNull
    public final TextView tvStartDate;

    @NonNull
    public final TextView tvStartTime;

    /**
     * Nineteen views in alphabetical field order; the subclass passes each one from its own slot.
     */
    protected BookingDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnCancel, Button btnComplete, ImageView ivBack, ImageView ivVehicle,
        MapView mvMapView, RadioButton rbWith, RadioButton rbWithout, RadioGroup rgAvail,
        TextView tvAddress, TextView tvBasePrice, TextView tvCost, TextView tvEndDate,
        TextView tvEndTime, TextView tvFuelPrice, TextView tvHours, TextView tvNameFirst,
        TextView tvNameSecond, TextView tvStartDate, TextView tvStartTime) {
      super(_bindingComponent, _root, _localFieldCount);
      this.btnCancel = btnCancel;
      this.btnComplete = btnComplete;
      this.ivBack = ivBack;
      this.ivVehicle = ivVehicle;
      this.mvMapView = mvMapView;
      this.rbWith = rbWith;
      this.rbWithout = rbWithout;
      this.rgAvail = rgAvail;
      this.tvAddress = tvAddress;
      this.tvBasePrice = tvBasePrice;
      this.tvCost = tvCost;
      this.tvEndDate = tvEndDate;
      this.tvEndTime = tvEndTime;
      this.tvFuelPrice = tvFuelPrice;
      this.tvHours = tvHours;
      this.tvNameFirst = tvNameFirst;
      this.tvNameSecond = tvNameSecond;
      this.tvStartDate = tvStartDate;
      this.tvStartTime = tvStartTime;
    }

    @NonNull
    public static BookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      // Falls back to DataBindingUtil's default component, which may be null.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // This layout id decides which binding class the mapper builds.
      return ViewDataBinding.<BookingDetailsBinding>inflateInternal(inflater, R.layout.booking_details, root, attachToRoot, component);
    }

    @NonNull
    public static BookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      // No parent and no attach: the caller must add the returned root itself, for example through
      // setContentView.
      return ViewDataBinding.<BookingDetailsBinding>inflateInternal(inflater, R.layout.booking_details, null, false, component);
    }

    public static BookingDetailsBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookingDetailsBinding bind(@NonNull View view, @Nullable Object component) {
      // The cast holds only if the mapper maps R.layout.booking_details to this type.
      return (BookingDetailsBinding)bind(component, view, R.layout.booking_details);
    }
}
