/*
 * Gives typed access to the my_bookings layout. The inflate overloads build a new view tree with a
 * binding attached to it, and the bind overloads attach a binding to a tree that already exists.
 * Every overload ends in ViewDataBinding's own inflate or bind call for R.layout.my_bookings. No
 * view fields are exposed, so callers reach the tree only through getRoot().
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

public abstract class MyBookingsBinding extends ViewDataBinding {
    /**
     * Subclasses pass the root view and the number of observable fields the binding tracks; the
     * concrete class passes zero.
     */
    protected MyBookingsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
      super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MyBookingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      // getDefaultComponent() may return null, and that null is passed on unchanged as the
      // component.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyBookingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // attachToRoot follows LayoutInflater: when true the new tree is added to root, and when
      // false root only supplies layout params for the new root view.
      return ViewDataBinding.<MyBookingsBinding>inflateInternal(inflater, R.layout.my_bookings, root, attachToRoot, component);
    }

    @NonNull
    public static MyBookingsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyBookingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      return ViewDataBinding.<MyBookingsBinding>inflateInternal(inflater, R.layout.my_bookings, null, false, component);
    }

    public static MyBookingsBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyBookingsBinding bind(@NonNull View view, @Nullable Object component) {
      // The cast is needed because ViewDataBinding.bind returns the base type; view should be the
      // root of an inflated my_bookings layout.
      return (MyBookingsBinding)bind(component, view, R.layout.my_bookings);
    }
}
