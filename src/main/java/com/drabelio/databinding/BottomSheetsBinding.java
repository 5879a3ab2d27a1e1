/*
 * Gives typed access to the bottom_sheets layout, either by inflating it or by wrapping a view
 * tree already inflated from it. Each factory method ends in inflateInternal or bind on
 * ViewDataBinding, and the overloads without a component pass DataBindingUtil's default one. The
 * layout exposes no named child views, so a caller reaches the content only through the root view
 * of the returned binding.
 */
package com.drabelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabelio.R;

public abstract class BottomSheetsBinding extends ViewDataBinding {
    protected BottomSheetsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
      super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static BottomSheetsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // With attachToRoot true the inflated view is added to root; with false, root only supplies
      // layout params for the top view.
      return ViewDataBinding.<BottomSheetsBinding>inflateInternal(inflater, R.layout.bottom_sheets, root, attachToRoot, component);
    }

    @NonNull
    public static BottomSheetsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      return ViewDataBinding.<BottomSheetsBinding>inflateInternal(inflater, R.layout.bottom_sheets, null, false, component);
    }

    public static BottomSheetsBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetsBinding bind(@NonNull View view, @Nullable Object component) {
      return (BottomSheetsBinding)bind(component, view, R.layout.bottom_sheets);
    }
}
