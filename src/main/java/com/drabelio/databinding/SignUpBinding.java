/*
 * Exposes the fifteen id-carrying views of the sign_up layout as public final fields: two app
 * bars, a Button, a country code picker, four EditTexts, four ImageViews, a Spinner and two
 * TextViews. A subclass maps the tree and hands the views to the protected constructor, which
 * stores each one once. The inflate and bind overloads all resolve to R.layout.sign_up, with or
 * without an explicit component.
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

import com.google.android.material.appbar.AppBarLayout;
import com.hbb20.CountryCodePicker;
import com.drabelio.R;

public abstract class SignUpBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    /**
     * A second app bar with its own back ImageView, ivBackProfile, sits alongside appBar and
     * ivBack.
     */
    @NonNull
    public final AppBarLayout appBarProfile;

    @NonNull
    public final Button btnSignUp;

    @NonNull
    public final CountryCodePicker ccp;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBackProfile;

    @NonNull
    public final ImageView ivGender;

    @NonNull
    public final ImageView ivProfile;

    /**
     * Stored as inflated; the binding sets no adapter or selection on it.
     */
    @NonNull
    public final Spinner spGender;

    @NonNull
    public final TextView tvPasswordText;

    @NonNull
    public final TextView tvWelcome;

    /**
     * The four EditTexts, etEmail, etName, etPassword and etPhone, share a type, as do the four
     * ImageViews. A misordered call still compiles but wires the wrong views to these fields.
     */
    protected SignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, AppBarLayout appBarProfile, Button btnSignUp, CountryCodePicker ccp,
        EditText etEmail, EditText etName, EditText etPassword, EditText etPhone, ImageView ivBack,
        ImageView ivBackProfile, ImageView ivGender, ImageView ivProfile, Spinner spGender,
        TextView tvPasswordText, TextView tvWelcome) {
      super(_bindingComponent, _root, _localFieldCount);
      this.appBar = appBar;
      this.appBarProfile = appBarProfile;
      this.btnSignUp = btnSignUp;
      this.ccp = ccp;
      this.etEmail = etEmail;
      this.etName = etName;
      this.etPassword = etPassword;
      this.etPhone = etPhone;
      this.ivBack = ivBack;
      this.ivBackProfile = ivBackProfile;
      this.ivGender = ivGender;
      this.ivProfile = ivProfile;
      this.spGender = spGender;
      this.tvPasswordText = tvPasswordText;
      this.tvWelcome = tvWelcome;
    }

    @NonNull
    public static SignUpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      // Passes the default component, which may be null, to the four-argument overload.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SignUpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // attachToRoot true adds the tree to root. With false, root only supplies layout params.
      return ViewDataBinding.<SignUpBinding>inflateInternal(inflater, R.layout.sign_up, root, attachToRoot, component);
    }

    @NonNull
    public static SignUpBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates without a parent, so the root's layout params stay unresolved.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SignUpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      return ViewDataBinding.<SignUpBinding>inflateInternal(inflater, R.layout.sign_up, null, false, component);
    }

    public static SignUpBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SignUpBinding bind(@NonNull View view, @Nullable Object component) {
      // The cast is needed because ViewDataBinding.bind returns the base type; view should be the
      // root of an inflated sign_up layout.
      return (SignUpBinding)bind(component, view, R.layout.sign_up);
    }
}
