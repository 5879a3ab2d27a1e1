/*
 * Exposes the forty-three id-bearing views of R.layout.vehicle_details_new as typed final fields
 * and provides static factories for that layout. The inflate overloads create a new view tree.
 * bind wraps one that already exists. Each returns a binding whose fields are filled in before the
 * caller gets it. The fields are plain view references: text, checked state and map content are
 * set and read by the code using the binding, not by this class. Locating views and scheduling
 * rebinds belong to a concrete subclass that the data binding library creates.
 */
package com.drabelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.drabelio.R;

public abstract class VehicleDetailsNewBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    /**
     * Guidelines are invisible ConstraintLayout helpers that only position other views. Changing
     * one moves the views constrained to it, and nothing is drawn for the guideline itself.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Guideline guideline11;

    @NonNull
    public final Guideline guideline12;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Guideline guideline6;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivVehicle;

    @NonNull
    public final LinearLayout llPayment;

    /**
     * A MapView displays no map unless the host forwards its lifecycle callbacks to it, such as
     * onCreate, onResume, onPause and onDestroy, and obtains the map through getMapAsync.
     * Inflating this binding does neither.
     */
    @NonNull
    public final MapView mvMapView;

    @NonNull
    public final RadioButton rbWith;

    @NonNull
    public final RadioButton rbWithout;

    /**
     * getCheckedRadioButtonId on the group returns the view id of the checked button, or -1 when
     * none is checked. The two RadioButton fields are kept separately so their own isChecked can
     * also be read.
     */
    @NonNull
    public final RadioGroup rgAvail;

    /**
     * An invisible Space that only takes up room in the layout and draws nothing.
     */
    @NonNull
    public final Space space;

    /**
     * The twenty-eight TextView fields below hold whatever text the layout or caller sets. Values
     * such as prices or dates are not computed or formatted anywhere in this class.
     */
    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAmountText;

    @NonNull
    public final TextView tvBasePrice;

    @NonNull
    public final TextView tvBaseText;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvCost;

    @NonNull
    public final TextView tvCountry;

    @NonNull
    public final TextView tvEndDate;

    @NonNull
    public final TextView tvEndText;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvFuel;

    @NonNull
    public final TextView tvFuelPrice;

    @NonNull
    public final TextView tvFuelText;

    @NonNull
    public final TextView tvHours;

    @NonNull
    public final TextView tvInsurance;

    @NonNull
    public final TextView tvNameFirst;

    @NonNull
    public final TextView tvNameSecond;

    @NonNull
    public final TextView tvPickLocationText;

    @NonNull
    public final TextView tvPickText;

    @NonNull
    public final TextView tvProceed;

    @NonNull
    public final TextView tvStartDate;

    @NonNull
    public final TextView tvStartText;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvTax;

    @NonNull
    public final TextView tvTaxPrice;

    @NonNull
    public final TextView tvTaxText;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final TextView tvTypeText;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewHori;

    /**
     * Only subclasses call this. The forty-three view arguments appear in the same order as the
     * fields, which is sorted by name as plain text. That is why guideline2 comes after
     * guideline12: the character "1" sorts before "2". Each argument is stored unchanged in the
     * field of the same name. With twenty-eight TextViews in a row, two swapped arguments would
     * still compile but point fields at the wrong views.
     */
    protected VehicleDetailsNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, Guideline guideline, Guideline guideline11, Guideline guideline12,
        Guideline guideline2, Guideline guideline6, ImageView ivBack, ImageView ivVehicle,
        LinearLayout llPayment, MapView mvMapView, RadioButton rbWith, RadioButton rbWithout,
        RadioGroup rgAvail, Space space, TextView tvAddress, TextView tvAmountText,
        TextView tvBasePrice, TextView tvBaseText, TextView tvCity, TextView tvCost,
        TextView tvCountry, TextView tvEndDate, TextView tvEndText, TextView tvEndTime,
        TextView tvFuel, TextView tvFuelPrice, TextView tvFuelText, TextView tvHours,
        TextView tvInsurance, TextView tvNameFirst, TextView tvNameSecond, TextView tvPickLocationText,
        TextView tvPickText, TextView tvProceed, TextView tvStartDate, TextView tvStartText,
        TextView tvStartTime, TextView tvTax, TextView tvTaxPrice, TextView tvTaxText,
        TextView tvTotal, TextView tvTypeText, View viewHori) {
      super(_bindingComponent, _root, _localFieldCount);
      this.appBar = appBar;
      this.guideline = guideline;
      this.guideline11 = guideline11;
      this.guideline12 = guideline12;
      this.guideline2 = guideline2;
      this.guideline6 = guideline6;
      this.ivBack = ivBack;
      this.ivVehicle = ivVehicle;
      this.llPayment = llPayment;
      this.mvMapView = mvMapView;
      this.rbWith = rbWith;
      this.rbWithout = rbWithout;
      this.rgAvail = rgAvail;
      this.space = space;
      this.tvAddress = tvAddress;
      this.tvAmountText = tvAmountText;
      this.tvBasePrice = tvBasePrice;
      this.tvBaseText = tvBaseText;
      this.tvCity = tvCity;
      this.tvCost = tvCost;
      this.tvCountry = tvCountry;
      this.tvEndDate = tvEndDate;
      this.tvEndText = tvEndText;
      this.tvEndTime = tvEndTime;
      this.tvFuel = tvFuel;
      this.tvFuelPrice = tvFuelPrice;
      this.tvFuelText = tvFuelText;
      this.tvHours = tvHours;
      this.tvInsurance = tvInsurance;
      this.tvNameFirst = tvNameFirst;
      this.tvNameSecond = tvNameSecond;
      this.tvPickLocationText = tvPickLocationText;
      this.tvPickText = tvPickText;
      this.tvProceed = tvProceed;
      this.tvStartDate = tvStartDate;
      this.tvStartText = tvStartText;
      this.tvStartTime = tvStartTime;
      this.tvTax = tvTax;
      this.tvTaxPrice = tvTaxPrice;
      this.tvTaxText = tvTaxText;
      this.tvTotal = tvTotal;
      this.tvTypeText = tvTypeText;
      this.viewHori = viewHori;
    }

    /**
     * Uses the default binding component. When root is non-null and attachToRoot is true, the
     * inflated view is added to root. Otherwise root only supplies layout parameters, and the
     * binding is returned either way.
     */
    @NonNull
    public static VehicleDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The given component, null included, goes straight to inflateInternal with the fixed layout
     * id R.layout.vehicle_details_new.
     */
    @NonNull
    @Deprecated
    public static VehicleDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<VehicleDetailsNewBinding>inflateInternal(inflater, R.layout.vehicle_details_new, root, attachToRoot, component);
    }

    /**
     * No parent is supplied, so the returned root view is detached and has no parent-derived
     * layout parameters.
     */
    @NonNull
    public static VehicleDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Equivalent to the four-argument overload with root fixed to null and attachToRoot fixed to
     * false.
     */
    @NonNull
    @Deprecated
    public static VehicleDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      return ViewDataBinding.<VehicleDetailsNewBinding>inflateInternal(inflater, R.layout.vehicle_details_new, null, false, component);
    }

    /**
     * Builds a binding over a view already inflated from R.layout.vehicle_details_new instead of
     * inflating it again, using the default component.
     */
    public static VehicleDetailsNewBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks the view up against R.layout.vehicle_details_new with the given component and casts
     * the result to this type.
     */
    @Deprecated
    public static VehicleDetailsNewBinding bind(@NonNull View view, @Nullable Object component) {
      return (VehicleDetailsNewBinding)bind(component, view, R.layout.vehicle_details_new);
    }
}
