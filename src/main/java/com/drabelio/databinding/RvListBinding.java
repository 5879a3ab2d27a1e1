/*
 * Exposes the seventeen id-carrying views of the rv_list layout as public final fields: an app
 * bar, a ConstraintLayout, a search EditText, a floating action button, three ImageViews, three
 * LinearLayouts, a map view, a RecyclerView and five TextViews. Data flows one way: the subclass
 * maps the tree, passes the views to the protected constructor, and callers then read the fields.
 * The static inflate overloads create the tree and the bind overloads wrap an existing one, and
 * both resolve to R.layout.rv_list.
 */
package com.drabelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.drabelio.R;

public abstract class RvListBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ConstraintLayout clMain;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final FloatingActionButton fbSort;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivList;

    @NonNull
    public final ImageView ivMenu;

    @NonNull
    public final LinearLayout llCurrentTrips;

    @NonNull
    public final LinearLayout llHistory;

    @NonNull
    public final LinearLayout llTabs;

    /**
     * The map view is only stored here. The binding forwards none of the lifecycle calls that
     * MapView needs from its host.
     */
    @NonNull
    public final MapView mvMapView;

    /**
     * Held exactly as inflated; the binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvVehicle;

    @NonNull
    public final TextView tvCurrentTrips;

    @NonNull
    public final TextView tvFromDate;

    @NonNull
    public final TextView tvHistory;

    @NonNull
    public final TextView tvNoRecord;

    @NonNull
    public final TextView tvToDate;

    /**
     * The seventeen view arguments follow the field order above. Several share a type, for example
     * tvCurrentTrips, tvFromDate, tvHistory, tvNoRecord and tvToDate, so a misordered call still
     * compiles but binds the wrong views.
     */
    protected RvListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, ConstraintLayout clMain, EditText etSearch,
        FloatingActionButton fbSort, ImageView ivBack, ImageView ivList, ImageView ivMenu,
        LinearLayout llCurrentTrips, LinearLayout llHistory, LinearLayout llTabs,
        MapView mvMapView, RecyclerView rvVehicle, TextView tvCurrentTrips, TextView tvFromDate,
        TextView tvHistory, TextView tvNoRecord, TextView tvToDate) {
      super(_bindingComponent, _root, _localFieldCount);
      this.appBar = appBar;
      this.clMain = clMain;
      this.etSearch = etSearch;
      this.fbSort = fbSort;
      this.ivBack = ivBack;
      this.ivList = ivList;
      this.ivMenu = ivMenu;
      this.llCurrentTrips = llCurrentTrips;
      this.llHistory = llHistory;
      this.llTabs = llTabs;
      this.mvMapView = mvMapView;
      this.rvVehicle = rvVehicle;
      this.tvCurrentTrips = tvCurrentTrips;
      this.tvFromDate = tvFromDate;
      this.tvHistory = tvHistory;
      this.tvNoRecord = tvNoRecord;
      this.tvToDate = tvToDate;
    }

    @NonNull
    public static RvListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      // Passes the default component, which may be null, to the four-argument overload.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // attachToRoot true adds the inflated tree to root. With false, root only supplies layout
      // params for the new root view.
      return ViewDataBinding.<RvListBinding>inflateInternal(inflater, R.layout.rv_list, root, attachToRoot, component);
    }

    @NonNull
    public static RvListBinding inflate(@NonNull LayoutInflater inflater) {
      // Uses no parent, so layout params of the root are not resolved against a container.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      return ViewDataBinding.<RvListBinding>inflateInternal(inflater, R.layout.rv_list, null, false, component);
    }

    public static RvListBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RvListBinding bind(@NonNull View view, @Nullable Object component) {
      // The cast is needed because ViewDataBinding.bind returns the base type; view should be the
      // root of an inflated rv_list layout.
      return (RvListBinding)bind(component, view, R.layout.rv_list);
    }
}
