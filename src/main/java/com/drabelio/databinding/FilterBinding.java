/*
 * Gives typed access to the filter layout and its four views with ids: a back image, a title text,
 * a list and a button. Callers inflate the layout or bind an existing root through the static
 * overloads, each of which ends in inflateInternal or bind on ViewDataBinding with
 * DataBindingUtil's default component unless one is passed. The concrete subclass locates the four
 * views once and passes them to the constructor, so later access costs no view lookup.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabelio.R;

public abstract class FilterBinding extends ViewDataBinding {
    @NonNull
    public final Button btnFilter;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvFilter;

    @NonNull
    public final TextView tvTitle;

    /**
     * Receives the views in parameter order button, image, list, text; the subclass picks each one
     * out of its mapped array by slot.
     */
    protected FilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnFilter, ImageView ivBack, RecyclerView rvFilter, TextView tvTitle) {
      super(_bindingComponent, _root, _localFieldCount);
      this.btnFilter = btnFilter;
      this.ivBack = ivBack;
      this.rvFilter = rvFilter;
      this.tvTitle = tvTitle;
    }

    @NonNull
    public static FilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // With attachToRoot true the view is added to root; with false, root only provides layout
      // params for the top view.
      return ViewDataBinding.<FilterBinding>inflateInternal(inflater, R.layout.filter, root, attachToRoot, component);
    }

    @NonNull
    public static FilterBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      // A null parent leaves the top view's layout_ attributes unresolved and the view unattached.
      return ViewDataBinding.<FilterBinding>inflateInternal(inflater, R.layout.filter, null, false, component);
    }

    public static FilterBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FilterBinding bind(@NonNull View view, @Nullable Object component) {
      // The view must be the root of a tree inflated from the filter layout.
      return (FilterBinding)bind(component, view, R.layout.filter);
    }
}
