/*
 * Exposes the twenty-four views of the login layout as final, non-null fields and offers static
 * factories that inflate that layout or bind an existing tree of it. Among the views are an
 * AppBarLayout, four Buttons, two EditTexts, three Guidelines and eight TextViews. Factories
 * lacking a component fetch DataBindingUtil's default component and defer to the deprecated
 * overloads typed Object. Those pass R.layout.login to ViewDataBinding's inflate or bind. The
 * protected constructor is the only place the fields are set, so a subclass decides once which
 * view backs each name.
 */
package com.drabelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.drabelio.R;

public abstract class LoginBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnGoogle;

  @NonNull
  public final Button btnLoginFacebook;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final ConstraintLayout clFb;

  @NonNull
  public final ConstraintLayout clGoogle;

  /**
   * The two EditText fields are the only input views exposed; the caller reads their text
   * directly, since no two-way binding exists here.
   */
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  /**
   * Guidelines draw nothing; they only anchor constraints inside a ConstraintLayout.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvDrive;

  @NonNull
  public final TextView tvEasy;

  @NonNull
  public final TextView tvEmailText;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvPasswordText;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final View viewDummy;

  @NonNull
  public final View viewHori;

  /**
   * Parameters follow alphabetical field order, from appBar to viewHori. Eight TextViews and four
   * Buttons sit side by side, so a misordered argument still compiles and exposes a view under the
   * wrong name.
   */
  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button btnGoogle, Button btnLoginFacebook, Button btnSignIn,
      Button btnSignUp, ConstraintLayout clFb, ConstraintLayout clGoogle, EditText etEmail,
      EditText etPassword, Guideline guideline, Guideline guideline2, Guideline guideline3,
      ImageView ivBack, Space space, TextView tvContinue, TextView tvDrive, TextView tvEasy,
      TextView tvEmailText, TextView tvForgotPassword, TextView tvPasswordText, TextView tvText,
      TextView tvWelcome, View viewDummy, View viewHori) {
    // _localFieldCount is passed through unchanged; the view arguments only fill the fields below.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnGoogle = btnGoogle;
    this.btnLoginFacebook = btnLoginFacebook;
    this.btnSignIn = btnSignIn;
    this.btnSignUp = btnSignUp;
    this.clFb = clFb;
    this.clGoogle = clGoogle;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.ivBack = ivBack;
    this.space = space;
    this.tvContinue = tvContinue;
    this.tvDrive = tvDrive;
    this.tvEasy = tvEasy;
    this.tvEmailText = tvEmailText;
    this.tvForgotPassword = tvForgotPassword;
    this.tvPasswordText = tvPasswordText;
    this.tvText = tvText;
    this.tvWelcome = tvWelcome;
    this.viewDummy = viewDummy;
    this.viewHori = viewHori;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component comes from DataBindingUtil, so a component installed with
    // setDefaultComponent applies to this call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal receives the login layout id, and root and attachToRoot keep their
    // LayoutInflater meaning.
    return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.login, root, attachToRoot, component);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is consulted and nothing is attached, so the caller places the binding's root view
    // itself.
    return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.login, null, false, component);
  }

  public static LoginBinding bind(@NonNull View view) {
    // Forwards with the default component to the two-argument overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to come from the login layout.
    return (LoginBinding)bind(component, view, R.layout.login);
  }
}
