/*
 * Exposes the seven id-carrying views of the select_date layout as public final fields: a Button,
 * a calendar view, an ImageView and four TextViews. The protected constructor receives the views
 * already mapped by a subclass and stores each one once. The static inflate and bind overloads
 * resolve to R.layout.select_date and return a binding whose fields are all non-null.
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

import com.applandeo.materialcalendarview.CalendarView;
import com.drabelio.R;

public abstract class SelectDateBinding extends ViewDataBinding {
    @NonNull
    public final Button btnDate;

    /**
     * This is the calendar library's view, not android.widget.CalendarView, so its API differs
     * from the platform class.
     */
    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTap;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Four of the view arguments are TextViews, tvTap, tvText, tvTime and tvTitle, so their order
     * can be broken without a compile error.
     */
    protected SelectDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnDate, CalendarView calendarView, ImageView ivBack, TextView tvTap,
        TextView tvText, TextView tvTime, TextView tvTitle) {
      super(_bindingComponent, _root, _localFieldCount);
      this.btnDate = btnDate;
      this.calendarView = calendarView;
      this.ivBack = ivBack;
      this.tvTap = tvTap;
      this.tvText = tvText;
      this.tvTime = tvTime;
      this.tvTitle = tvTitle;
    }

    @NonNull
    public static SelectDateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      // Passes the default component, which may be null, to the four-argument overload.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SelectDateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // attachToRoot true adds the new tree to root. With false, root only provides layout params.
      return ViewDataBinding.<SelectDateBinding>inflateInternal(inflater, R.layout.select_date, root, attachToRoot, component);
    }

    @NonNull
    public static SelectDateBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with a null parent and attachToRoot false.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SelectDateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      return ViewDataBinding.<SelectDateBinding>inflateInternal(inflater, R.layout.select_date, null, false, component);
    }

    public static SelectDateBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelectDateBinding bind(@NonNull View view, @Nullable Object component) {
      // The cast is needed because ViewDataBinding.bind returns the base type; view should be the
      // root of an inflated select_date layout.
      return (SelectDateBinding)bind(component, view, R.layout.select_date);
    }
}
