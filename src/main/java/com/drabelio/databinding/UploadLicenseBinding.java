/*
 * Exposes the twelve id-bearing views of R.layout.upload_license as final fields and provides
 * static factories for it. The inflate overloads build a new view tree from that layout. bind
 * attaches to a tree that was inflated earlier. Both paths return a binding whose fields are
 * filled before the caller sees it. Locating the views and running rebinds is done by a concrete
 * subclass that the data binding library creates, not by this class.
 */
package com.drabelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.drabelio.R;

public abstract class UploadLicenseBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CardView cvPick;

    @NonNull
    public final Guideline guideline8;

    @NonNull
    public final Guideline guideline9;

    @NonNull
    public final ImageView ivApproved;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivPick;

    @NonNull
    public final LinearLayout layoutWelcome;

    /**
     * RecyclerView lays out and shows no items until the caller gives it a LayoutManager and an
     * adapter. Inflating the binding sets neither.
     */
    @NonNull
    public final RecyclerView rvLicense;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWelcome;

    /**
     * Only subclasses call this after finding the views. Each value lands in the field of the same
     * name. There are three ImageViews and three TextViews, so a same-typed swap in the argument
     * order would compile but mislabel views.
     */
    protected UploadLicenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, CardView cvPick, Guideline guideline8, Guideline guideline9,
        ImageView ivApproved, ImageView ivBack, ImageView ivPick, LinearLayout layoutWelcome,
        RecyclerView rvLicense, TextView tvText, TextView tvTitle, TextView tvWelcome) {
      super(_bindingComponent, _root, _localFieldCount);
      this.appBar = appBar;
      this.cvPick = cvPick;
      this.guideline8 = guideline8;
      this.guideline9 = guideline9;
      this.ivApproved = ivApproved;
      this.ivBack = ivBack;
      this.ivPick = ivPick;
      this.layoutWelcome = layoutWelcome;
      this.rvLicense = rvLicense;
      this.tvText = tvText;
      this.tvTitle = tvTitle;
      this.tvWelcome = tvWelcome;
    }

    /**
     * Passes the default binding component. With a non-null root and attachToRoot true, the new
     * view is added to root. Otherwise root only shapes its layout parameters.
     */
    @NonNull
    public static UploadLicenseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The given component, null included, is handed to inflateInternal with the fixed layout id
     * R.layout.upload_license.
     */
    @NonNull
    @Deprecated
    public static UploadLicenseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<UploadLicenseBinding>inflateInternal(inflater, R.layout.upload_license, root, attachToRoot, component);
    }

    /**
     * No parent is supplied, so the root view comes back detached and without parent-derived
     * layout parameters.
     */
    @NonNull
    public static UploadLicenseBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument component overload with root fixed to null and attachToRoot fixed
     * to false.
     */
    @NonNull
    @Deprecated
    public static UploadLicenseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      return ViewDataBinding.<UploadLicenseBinding>inflateInternal(inflater, R.layout.upload_license, null, false, component);
    }

    /**
     * Builds a binding over a view already inflated from R.layout.upload_license rather than
     * inflating again, using the default component.
     */
    public static UploadLicenseBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UploadLicenseBinding bind(@NonNull View view, @Nullable Object component) {
      return (UploadLicenseBinding)bind(component, view, R.layout.upload_license);
    }
}
