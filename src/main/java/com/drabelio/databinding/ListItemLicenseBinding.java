/*
 * Typed view holder for the list_item_license layout. It has four view fields (a card, two images
 * and a plain view) plus static inflate and bind factories. Every factory ends in ViewDataBinding
 * with this layout's resource id, which constructs the concrete binding and fills the fields.
 * Forms without a component argument use DataBindingUtil's default component.
 */
package com.drabelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabelio.R;

public abstract class ListItemLicenseBinding extends ViewDataBinding {
    @NonNull
    public final CardView cvMain;

    @NonNull
    public final ImageView ivLicense;

    @NonNull
    public final ImageView ivPick;

    @NonNull
    public final View viewUpper;

    /**
     * The order cvMain, ivLicense, ivPick, viewUpper must match the subclass call. The two
     * ImageView parameters would silently accept each other's view if swapped.
     */
    protected ListItemLicenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cvMain, ImageView ivLicense, ImageView ivPick, View viewUpper) {
      super(_bindingComponent, _root, _localFieldCount);
      this.cvMain = cvMain;
      this.ivLicense = ivLicense;
      this.ivPick = ivPick;
      this.viewUpper = viewUpper;
    }

    /**
     * Pass attachToRoot false when the parent adds the card itself. Root then only lends its
     * layout parameters.
     */
    @NonNull
    public static ListItemLicenseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemLicenseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // The base class inflates list_item_license and returns its concrete binding.
      return ViewDataBinding.<ListItemLicenseBinding>inflateInternal(inflater, R.layout.list_item_license, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemLicenseBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemLicenseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      // With no parent, the returned root is detached and has no container layout parameters.
      return ViewDataBinding.<ListItemLicenseBinding>inflateInternal(inflater, R.layout.list_item_license, null, false, component);
    }

    public static ListItemLicenseBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemLicenseBinding bind(@NonNull View view, @Nullable Object component) {
      // The cast holds only for views inflated from list_item_license.
      return (ListItemLicenseBinding)bind(component, view, R.layout.list_item_license);
    }
}
