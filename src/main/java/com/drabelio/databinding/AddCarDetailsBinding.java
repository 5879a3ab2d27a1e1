/*
 * Gives typed access to the sixteen named views of the add_car_details layout: ten EditTexts, two
 * ImageViews, a Spinner, a RecyclerView, a TextView and a Button. It also offers static ways to
 * inflate or bind the layout. The inflate overloads fill in missing defaults and end in
 * inflateInternal with R.layout.add_car_details; the bind overloads end in ViewDataBinding.bind.
 * The concrete subclass passes every view to the protected constructor, and the final fields keep
 * them for the binding's life.
 */
package com.drabelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabelio.R;

public abstract class AddCarDetailsBinding extends ViewDataBinding {
    /**
     * Each view field is final and is set once, from the constructor parameter of the same name.
     */
    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText etAddress;

    @NonNull
    public final EditText etAge;

    @NonNull
    public final EditText etCarMake;

    @NonNull
    public final EditText etCarModel;

    @NonNull
    public final EditText etColor;

    @NonNull
    public final EditText etDelivery;

    @NonNull
    public final EditText etInsurancePrice;

    @NonNull
    public final EditText etManufacture;

    @NonNull
    public final EditText etPrice;

    @NonNull
    public final EditText etSeat;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivProfile;

    @NonNull
    public final RecyclerView rvDoc;

    @NonNull
    public final Spinner spCategory;

    @NonNull
    public final TextView tvAddText;

    /**
     * Parameter order is alphabetical by field name, not layout order, so the subclass must match
     * each argument to its field by name.
     */
    protected AddCarDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnSubmit, EditText etAddress, EditText etAge, EditText etCarMake,
        EditText etCarModel, EditText etColor, EditText etDelivery, EditText etInsurancePrice,
        EditText etManufacture, EditText etPrice, EditText etSeat, ImageView ivBack,
        ImageView ivProfile, RecyclerView rvDoc, Spinner spCategory, TextView tvAddText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.btnSubmit = btnSubmit;
      this.etAddress = etAddress;
      this.etAge = etAge;
      this.etCarMake = etCarMake;
      this.etCarModel = etCarModel;
      this.etColor = etColor;
      this.etDelivery = etDelivery;
      this.etInsurancePrice = etInsurancePrice;
      this.etManufacture = etManufacture;
      this.etPrice = etPrice;
      this.etSeat = etSeat;
      this.ivBack = ivBack;
      this.ivProfile = ivProfile;
      this.rvDoc = rvDoc;
      this.spCategory = spCategory;
      this.tvAddText = tvAddText;
    }

    @NonNull
    public static AddCarDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      // When the caller gives no component, DataBindingUtil's default component is used, which may
      // be null.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddCarDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // All public inflate paths end here; R.layout.add_car_details decides which binding type
      // comes back.
      return ViewDataBinding.<AddCarDetailsBinding>inflateInternal(inflater, R.layout.add_car_details, root, attachToRoot, component);
    }

    @NonNull
    public static AddCarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddCarDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      // No parent is given, so the returned root is unattached and its XML layout params are not
      // resolved against a parent.
      return ViewDataBinding.<AddCarDetailsBinding>inflateInternal(inflater, R.layout.add_car_details, null, false, component);
    }

    public static AddCarDetailsBinding bind(@NonNull View view) {
      // For a view already inflated from add_car_details, for example through setContentView.
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddCarDetailsBinding bind(@NonNull View view, @Nullable Object component) {
      // The cast holds only if the mapper picks this binding class for R.layout.add_car_details.
      return (AddCarDetailsBinding)bind(component, view, R.layout.add_car_details);
    }
}
