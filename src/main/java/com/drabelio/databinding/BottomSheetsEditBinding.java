/*
 * Gives typed access to the bottom_sheets_edit layout by inflating it or wrapping a view tree
 * already built from it. Every overload funnels into inflateInternal or bind on ViewDataBinding,
 * filling in DataBindingUtil's default component when the caller gives none. No child views are
 * exposed by name, so only the root of the binding is reachable.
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

public abstract class BottomSheetsEditBinding extends ViewDataBinding {
    protected BottomSheetsEditBinding(Object _bindingComponent, View _root, int _localFieldCount) {
      // The local field count sizes the base class's table of observed data fields; the concrete
      // subclass passes 0.
      super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static BottomSheetsEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetsEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<BottomSheetsEditBinding>inflateInternal(inflater, R.layout.bottom_sheets_edit, root, attachToRoot, component);
    }

    @NonNull
    public static BottomSheetsEditBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetsEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      // A null parent means the top view's layout_ attributes are not resolved against any
      // container and the view is attached nowhere.
      return ViewDataBinding.<BottomSheetsEditBinding>inflateInternal(inflater, R.layout.bottom_sheets_edit, null, false, component);
    }

    public static BottomSheetsEditBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetsEditBinding bind(@NonNull View view, @Nullable Object component) {
      return (BottomSheetsEditBinding)bind(component, view, R.layout.bottom_sheets_edit);
    }
}
