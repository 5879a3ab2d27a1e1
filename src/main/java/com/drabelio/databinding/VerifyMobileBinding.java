/*
 * Holds the eight views with ids from the mobile verification layout as final public fields. It
 * also offers the ways to obtain a binding: inflate a new view tree from R.layout.verify_mobile,
 * with or without a parent, or bind a view already inflated from that layout. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones, which take
 * a component explicitly.
 */
package com.drabelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabelio.R;

public abstract class VerifyMobileBinding extends ViewDataBinding {
    @NonNull
    public final Button btnVerify;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvForgotText;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvVerifyText;

    @NonNull
    public final TextView tvWelcome;

    /**
     * Each view is stored once here and never replaced. _localFieldCount goes to ViewDataBinding
     * as the number of observed fields.
     */
    protected VerifyMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnVerify, EditText etCode, EditText etEmail, ImageView ivBack,
        TextView tvForgotText, TextView tvText, TextView tvVerifyText, TextView tvWelcome) {
      super(_bindingComponent, _root, _localFieldCount);
      this.btnVerify = btnVerify;
      this.etCode = etCode;
      this.etEmail = etEmail;
      this.ivBack = ivBack;
      this.tvForgotText = tvForgotText;
      this.tvText = tvText;
      this.tvVerifyText = tvVerifyText;
      this.tvWelcome = tvWelcome;
    }

    @NonNull
    public static VerifyMobileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      // The default component may be null, as the @Nullable on the receiving parameter allows.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VerifyMobileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // root supplies the layout parameters for the new tree. With attachToRoot true, the tree is
      // also added to root.
      return ViewDataBinding.<VerifyMobileBinding>inflateInternal(inflater, R.layout.verify_mobile, root, attachToRoot, component);
    }

    @NonNull
    public static VerifyMobileBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VerifyMobileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      // Inflated with no parent and not attached, so the tree gets no container layout parameters
      // until it is added somewhere.
      return ViewDataBinding.<VerifyMobileBinding>inflateInternal(inflater, R.layout.verify_mobile, null, false, component);
    }

    public static VerifyMobileBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VerifyMobileBinding bind(@NonNull View view, @Nullable Object component) {
      // The view must come from R.layout.verify_mobile. The binding found for that layout id is
      // cast to this type.
      return (VerifyMobileBinding)bind(component, view, R.layout.verify_mobile);
    }
}
