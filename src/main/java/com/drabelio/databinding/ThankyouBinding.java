/*
 * Gives typed access to the eleven id-bearing views of R.layout.thankyou and provides static
 * factories that create it. Each inflate overload inflates that layout and returns a binding whose
 * final fields already point at those views. bind wraps a view tree that was inflated elsewhere. A
 * concrete subclass created by the data binding library locates the views and runs the rebind
 * cycle, so callers only read these fields.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.drabelio.R;

public abstract class ThankyouBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Button btnBooking;

    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final Guideline guideline5;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView tvCarName;

    @NonNull
    public final TextView tvHave;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvText;

    /**
     * Only subclasses call this, once they have located the views. Each argument is stored
     * unchanged in the field of the same name. Because there are two Guidelines, two ImageViews
     * and five TextViews, swapping two arguments of the same type would still compile but leave
     * fields pointing at the wrong views.
     */
    protected ThankyouBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, Button btnBooking, Guideline guideline4, Guideline guideline5,
        ImageView imageView2, ImageView ivBack, TextView textView2, TextView tvCarName,
        TextView tvHave, TextView tvName, TextView tvText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.appBar = appBar;
      this.btnBooking = btnBooking;
      this.guideline4 = guideline4;
      this.guideline5 = guideline5;
      this.imageView2 = imageView2;
      this.ivBack = ivBack;
      this.textView2 = textView2;
      this.tvCarName = tvCarName;
      this.tvHave = tvHave;
      this.tvName = tvName;
      this.tvText = tvText;
    }

    /**
     * Uses the default binding component. When root is non-null and attachToRoot is true, the
     * inflated view is added to root. Otherwise root only supplies layout parameters. The binding
     * is returned in both cases.
     */
    @NonNull
    public static ThankyouBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component passed here, including null, goes straight to inflateInternal together with
     * the fixed layout id.
     */
    @NonNull
    @Deprecated
    public static ThankyouBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<ThankyouBinding>inflateInternal(inflater, R.layout.thankyou, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root view is detached and has no layout parameters
     * derived from a parent.
     */
    @NonNull
    public static ThankyouBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ThankyouBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      return ViewDataBinding.<ThankyouBinding>inflateInternal(inflater, R.layout.thankyou, null, false, component);
    }

    /**
     * Wraps a view already inflated from R.layout.thankyou instead of inflating a new one, and
     * casts the result to this type.
     */
    public static ThankyouBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ThankyouBinding bind(@NonNull View view, @Nullable Object component) {
      return (ThankyouBinding)bind(component, view, R.layout.thankyou);
    }
}
