/*
 * Exposes the seven id-carrying views of the need_help layout as public final fields and offers
 * static inflate and bind overloads. The fields are set once in the constructor, from the views
 * the subclass maps, so they never change for the life of a binding. The overloads without a
 * component use DataBindingUtil.getDefaultComponent(); the ones that take a component pass it
 * straight to ViewDataBinding.
 */
package com.drabelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabelio.R;

public abstract class NeedHelpBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final ConstraintLayout clCall;

    @NonNull
    public final ConstraintLayout clMail;

    @NonNull
    public final EditText etMessage;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView ivBack;

    /**
     * The view arguments must arrive in this exact order. A subclass that swapped etName and
     * etPhone would compile and run without error, because both are EditTexts, but each field
     * would then point at the other view.
     */
    protected NeedHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnSubmit, ConstraintLayout clCall, ConstraintLayout clMail, EditText etMessage,
        EditText etName, EditText etPhone, ImageView ivBack) {
      super(_bindingComponent, _root, _localFieldCount);
      this.btnSubmit = btnSubmit;
      this.clCall = clCall;
      this.clMail = clMail;
      this.etMessage = etMessage;
      this.etName = etName;
      this.etPhone = etPhone;
      this.ivBack = ivBack;
    }

    @NonNull
    public static NeedHelpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      // Delegates to the four-argument overload, so both paths inflate R.layout.need_help in the
      // same way.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NeedHelpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<NeedHelpBinding>inflateInternal(inflater, R.layout.need_help, root, attachToRoot, component);
    }

    @NonNull
    public static NeedHelpBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent and attachToRoot false, so the root's layout params are not
      // resolved against any container.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NeedHelpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      return ViewDataBinding.<NeedHelpBinding>inflateInternal(inflater, R.layout.need_help, null, false, component);
    }

    public static NeedHelpBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NeedHelpBinding bind(@NonNull View view, @Nullable Object component) {
      // The cast is needed because ViewDataBinding.bind returns the base type; view should be the
      // root of an inflated need_help layout.
      return (NeedHelpBinding)bind(component, view, R.layout.need_help);
    }
}
