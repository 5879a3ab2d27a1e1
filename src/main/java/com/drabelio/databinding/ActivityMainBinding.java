/*
 * Gives typed access to the views of the activity_main layout, plus static ways to create or
 * attach such a binding. Each inflate overload fills in the missing parent, attach flag or
 * component and ends in inflateInternal with R.layout.activity_main. The bind overloads end in
 * ViewDataBinding.bind for an already inflated view. The concrete subclass hands the views to the
 * protected constructor, and the final fields keep them from then on.
 */
package com.drabelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drabelio.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
    /**
     * Holds the layout's root view; the other fields are views found inside it.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivProfile;

    @NonNull
    public final RecyclerView rvMenu;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvViewProfile;

    /**
     * Parameters follow alphabetical field order, not layout order, so the subclass maps each one
     * from its bindings array by name. The subclass passes 0 for _localFieldCount.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DrawerLayout drawerLayout, ImageView ivClose, ImageView ivProfile, RecyclerView rvMenu,
        TextView tvName, TextView tvViewProfile) {
      super(_bindingComponent, _root, _localFieldCount);
      this.drawerLayout = drawerLayout;
      this.ivClose = ivClose;
      this.ivProfile = ivProfile;
      this.rvMenu = rvMenu;
      this.tvName = tvName;
      this.tvViewProfile = tvViewProfile;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the app-wide default component from DataBindingUtil, which may be null.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // With attachToRoot true the new views are added to root; with a parent given but not
      // attached, the parent only supplies layout params.
      return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      // With no parent, the root element's layout_* attributes have nothing to resolve against and
      // the view is not attached anywhere.
      return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
      // ViewDataBinding.bind hands the view and layout id to DataBindingUtil, whose mapper picks
      // the binding class. The cast holds only if that class is this type for
      // R.layout.activity_main.
      return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
