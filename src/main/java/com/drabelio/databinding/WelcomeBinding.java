/*
 * Exposes the welcome layout's two buttons as final public fields and creates bindings for
 * R.layout.welcome. A binding comes either from inflating a new tree or from binding a view
 * already inflated from that layout. The overloads without a component forward to the deprecated
 * ones with DataBindingUtil's default component.
 */
package com.drabelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabelio.R;

public abstract class WelcomeBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSupplier;

    @NonNull
    public final Button btnUser;

    /**
     * Both views are Buttons, so callers must keep the argument order: the supplier button first,
     * then the user button.
     */
    protected WelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnSupplier, Button btnUser) {
      super(_bindingComponent, _root, _localFieldCount);
      this.btnSupplier = btnSupplier;
      this.btnUser = btnUser;
    }

    @NonNull
    public static WelcomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WelcomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // root supplies the layout parameters, and attachToRoot true also adds the new tree to it.
      return ViewDataBinding.<WelcomeBinding>inflateInternal(inflater, R.layout.welcome, root, attachToRoot, component);
    }

    @NonNull
    public static WelcomeBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WelcomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      // Inflated without a parent and left unattached.
      return ViewDataBinding.<WelcomeBinding>inflateInternal(inflater, R.layout.welcome, null, false, component);
    }

    public static WelcomeBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WelcomeBinding bind(@NonNull View view, @Nullable Object component) {
      // Returns the binding for a view inflated from R.layout.welcome. The cast relies on the view
      // having come from that layout.
      return (WelcomeBinding)bind(component, view, R.layout.welcome);
    }
}
