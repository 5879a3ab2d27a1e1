/*
 * Gives typed access to the home layout and ten of its views: a menu image, three containers for
 * location, start and end, the texts inside them, a category spinner, a search button and an offer
 * list. Callers either inflate the layout or bind a root already built from it; every static
 * overload ends in inflateInternal or bind on ViewDataBinding, filling in DataBindingUtil's
 * default component when none is given. The concrete subclass finds the ten views once during
 * construction and passes them to the constructor, so the public fields are set before any caller
 * sees the binding.
 */
package com.drabelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabelio.R;

public abstract class HomeBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSearch;

    @NonNull
    public final ConstraintLayout clEnd;

    @NonNull
    public final ConstraintLayout clLocation;

    @NonNull
    public final ConstraintLayout clStart;

    @NonNull
    public final ImageView ivMenu;

    @NonNull
    public final RecyclerView rvOffer;

    @NonNull
    public final Spinner spCategory;

    @NonNull
    public final TextView tvEndDate;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvStartDate;

    /**
     * Parameters run in alphabetical order of field name, which differs from the order of the
     * views in the layout; the subclass matches each one to its slot.
     */
    protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnSearch, ConstraintLayout clEnd, ConstraintLayout clLocation,
        ConstraintLayout clStart, ImageView ivMenu, RecyclerView rvOffer, Spinner spCategory,
        TextView tvEndDate, TextView tvLocation, TextView tvStartDate) {
      super(_bindingComponent, _root, _localFieldCount);
      this.btnSearch = btnSearch;
      this.clEnd = clEnd;
      this.clLocation = clLocation;
      this.clStart = clStart;
      this.ivMenu = ivMenu;
      this.rvOffer = rvOffer;
      this.spCategory = spCategory;
      this.tvEndDate = tvEndDate;
      this.tvLocation = tvLocation;
      this.tvStartDate = tvStartDate;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the default binding component, which stays null until the app installs one through
      // DataBindingUtil.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // With attachToRoot true the view is added to root; with false, root only supplies layout
      // params for the top view.
      return ViewDataBinding.<HomeBinding>inflateInternal(inflater, R.layout.home, root, attachToRoot, component);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      // A null parent means the top view's layout_ attributes are not applied against any
      // container and the view is not attached.
      return ViewDataBinding.<HomeBinding>inflateInternal(inflater, R.layout.home, null, false, component);
    }

    public static HomeBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeBinding bind(@NonNull View view, @Nullable Object component) {
      // The view passed in must be the root of a tree inflated from the home layout.
      return (HomeBinding)bind(component, view, R.layout.home);
    }
}
