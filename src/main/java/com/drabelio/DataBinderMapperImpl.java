/*
 * Maps Android layout resource ids to data-binding classes for 33 layouts, and maps view tags back
 * to layout ids. getDataBinder turns a resource id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one tag string
 * expected for that layout and constructs the matching *BindingImpl. getLayoutId goes the other
 * way, from a tag string to the resource id, through InnerLayoutIdLookup, whose keys are the same
 * strings the switch compares. The tables are static and filled once in static initializers, so
 * the methods need no call order.
 */
package com.drabelio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabelio.databinding.ActivityMainBindingImpl;
import com.drabelio.databinding.ActivitySplashBindingImpl;
import com.drabelio.databinding.AddCarDetailsBindingImpl;
import com.drabelio.databinding.BookingDetailsBindingImpl;
import com.drabelio.databinding.BottomSheetsBindingImpl;
import com.drabelio.databinding.BottomSheetsEditBindingImpl;
import com.drabelio.databinding.FilterBindingImpl;
import com.drabelio.databinding.HomeBindingImpl;
import com.drabelio.databinding.HomeMapBindingImpl;
import com.drabelio.databinding.ListItemCarBindingImpl;
import com.drabelio.databinding.ListItemFilterBindingImpl;
import com.drabelio.databinding.ListItemHistoryBindingImpl;
import com.drabelio.databinding.ListItemLicenseBindingImpl;
import com.drabelio.databinding.ListItemLocationBindingImpl;
import com.drabelio.databinding.ListItemMarkerBindingImpl;
import com.drabelio.databinding.ListItemOffersBindingImpl;
import com.drabelio.databinding.ListItemParcelBindingImpl;
import com.drabelio.databinding.ListItemSubCategoryBindingImpl;
import com.drabelio.databinding.ListItemVehiclesBindingImpl;
import com.drabelio.databinding.LoginBindingImpl;
import com.drabelio.databinding.MapHomeBindingImpl;
import com.drabelio.databinding.MyBookingsBindingImpl;
import com.drabelio.databinding.NeedHelpBindingImpl;
import com.drabelio.databinding.RvListBindingImpl;
import com.drabelio.databinding.SelectDateBindingImpl;
import com.drabelio.databinding.SignUpBindingImpl;
import com.drabelio.databinding.SupplierHomeBindingImpl;
import com.drabelio.databinding.ThankyouBindingImpl;
import com.drabelio.databinding.UploadLicenseBindingImpl;
import com.drabelio.databinding.VehicleDetailsBindingImpl;
import com.drabelio.databinding.VehicleDetailsNewBindingImpl;
import com.drabelio.databinding.VerifyMobileBindingImpl;
import com.drabelio.databinding.WelcomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper whose overridden lookups answer for this package's
 * layouts; both getDataBinder overloads return null rather than throwing when a layout id is not
 * in the table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 33 without gaps. 0 is left free because SparseIntArray.get
   * returns 0 for a missing key, so 0 must mean "not one of these layouts". A new layout needs a
   * new number here, a put in the static block, a case in the switch and a tag entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_ADDCARDETAILS = 3;

  private static final int LAYOUT_BOOKINGDETAILS = 4;

  private static final int LAYOUT_BOTTOMSHEETS = 5;

  private static final int LAYOUT_BOTTOMSHEETSEDIT = 6;

  private static final int LAYOUT_FILTER = 7;

  private static final int LAYOUT_HOME = 8;

  private static final int LAYOUT_HOMEMAP = 9;

  private static final int LAYOUT_LISTITEMCAR = 10;

  private static final int LAYOUT_LISTITEMFILTER = 11;

  private static final int LAYOUT_LISTITEMHISTORY = 12;

  private static final int LAYOUT_LISTITEMLICENSE = 13;

  private static final int LAYOUT_LISTITEMLOCATION = 14;

  private static final int LAYOUT_LISTITEMMARKER = 15;

  private static final int LAYOUT_LISTITEMOFFERS = 16;

  private static final int LAYOUT_LISTITEMPARCEL = 17;

  private static final int LAYOUT_LISTITEMSUBCATEGORY = 18;

  private static final int LAYOUT_LISTITEMVEHICLES = 19;

  private static final int LAYOUT_LOGIN = 20;

  private static final int LAYOUT_MAPHOME = 21;

  private static final int LAYOUT_MYBOOKINGS = 22;

  private static final int LAYOUT_NEEDHELP = 23;

  private static final int LAYOUT_RVLIST = 24;

  private static final int LAYOUT_SELECTDATE = 25;

  private static final int LAYOUT_SIGNUP = 26;

  private static final int LAYOUT_SUPPLIERHOME = 27;

  private static final int LAYOUT_THANKYOU = 28;

  private static final int LAYOUT_UPLOADLICENSE = 29;

  private static final int LAYOUT_VEHICLEDETAILS = 30;

  private static final int LAYOUT_VEHICLEDETAILSNEW = 31;

  private static final int LAYOUT_VERIFYMOBILE = 32;

  /**
   * Highest local number; it equals the capacity of 33 given to both lookup tables, which are
   * sized for this many entries.
   */
  private static final int LAYOUT_WELCOME = 33;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above, so large, scattered
   * resource ids become the dense 1..33 numbers that the switch in getDataBinder branches on.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Each put pairs one layout resource with its number. If a layout is left out here,
    // getDataBinder returns null for it even when a case for it exists below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_car_details, LAYOUT_ADDCARDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.booking_details, LAYOUT_BOOKINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheets, LAYOUT_BOTTOMSHEETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheets_edit, LAYOUT_BOTTOMSHEETSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter, LAYOUT_FILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home, LAYOUT_HOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_map, LAYOUT_HOMEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_car, LAYOUT_LISTITEMCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_filter, LAYOUT_LISTITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_history, LAYOUT_LISTITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_license, LAYOUT_LISTITEMLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_location, LAYOUT_LISTITEMLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_marker, LAYOUT_LISTITEMMARKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_offers, LAYOUT_LISTITEMOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_parcel, LAYOUT_LISTITEMPARCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_sub_category, LAYOUT_LISTITEMSUBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_vehicles, LAYOUT_LISTITEMVEHICLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login, LAYOUT_LOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_home, LAYOUT_MAPHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_bookings, LAYOUT_MYBOOKINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.need_help, LAYOUT_NEEDHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_list, LAYOUT_RVLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_date, LAYOUT_SELECTDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_up, LAYOUT_SIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.supplier_home, LAYOUT_SUPPLIERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thankyou, LAYOUT_THANKYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upload_license, LAYOUT_UPLOADLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_details, LAYOUT_VEHICLEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_details_new, LAYOUT_VEHICLEDETAILSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verify_mobile, LAYOUT_VERIFYMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welcome, LAYOUT_WELCOME);
  }

  /**
   * Builds the binding for a single root view. For example, layoutId R.layout.login maps to 20,
   * the tag must be the string "layout/login_0", and the result is a new LoginBindingImpl over
   * component and view. A layoutId not in the table skips every check and yields null. A known
   * layout with a missing tag throws RuntimeException, and one with any other tag throws
   * IllegalArgumentException naming the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Missing keys read as 0, so the greater-than-zero test below is what separates known layouts
    // from unknown ones.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to this table, so views of other layouts
      // are never required to carry one.
      final Object tag = view.getTag();
      // A null tag could not match any expected string, so it gets its own error before the
      // switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case reached here is one of the numbers put into the table, and each case ends in a
      // return or a throw. Control falls out of the switch only if a number is put in the table
      // without a matching case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // equals is called on the literal, so a tag that is not a String fails to match and
          // reaches the throw below instead of causing a ClassCastException.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // Reached when the view belongs to activity_main by resource id but carries some other
          // tag string; the message includes the actual tag so the mismatch can be seen.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDCARDETAILS: {
          if ("layout/add_car_details_0".equals(tag)) {
            return new AddCarDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_car_details is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKINGDETAILS: {
          if ("layout/booking_details_0".equals(tag)) {
            return new BookingDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_details is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETS: {
          if ("layout/bottom_sheets_0".equals(tag)) {
            return new BottomSheetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheets is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSEDIT: {
          if ("layout/bottom_sheets_edit_0".equals(tag)) {
            return new BottomSheetsEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheets_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTER: {
          if ("layout/filter_0".equals(tag)) {
            return new FilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME: {
          if ("layout/home_0".equals(tag)) {
            return new HomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMAP: {
          if ("layout/home_map_0".equals(tag)) {
            return new HomeMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_map is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCAR: {
          if ("layout/list_item_car_0".equals(tag)) {
            return new ListItemCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_car is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFILTER: {
          if ("layout/list_item_filter_0".equals(tag)) {
            return new ListItemFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMHISTORY: {
          if ("layout/list_item_history_0".equals(tag)) {
            return new ListItemHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_history is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLICENSE: {
          if ("layout/list_item_license_0".equals(tag)) {
            return new ListItemLicenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_license is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLOCATION: {
          if ("layout/list_item_location_0".equals(tag)) {
            return new ListItemLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_location is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMARKER: {
          if ("layout/list_item_marker_0".equals(tag)) {
            return new ListItemMarkerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_marker is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMOFFERS: {
          if ("layout/list_item_offers_0".equals(tag)) {
            return new ListItemOffersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPARCEL: {
          if ("layout/list_item_parcel_0".equals(tag)) {
            return new ListItemParcelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_parcel is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSUBCATEGORY: {
          if ("layout/list_item_sub_category_0".equals(tag)) {
            return new ListItemSubCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_sub_category is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMVEHICLES: {
          if ("layout/list_item_vehicles_0".equals(tag)) {
            return new ListItemVehiclesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_vehicles is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGIN: {
          if ("layout/login_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPHOME: {
          if ("layout/map_home_0".equals(tag)) {
            return new MapHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_home is invalid. Received: " + tag);
        }
        case  LAYOUT_MYBOOKINGS: {
          if ("layout/my_bookings_0".equals(tag)) {
            return new MyBookingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_bookings is invalid. Received: " + tag);
        }
        case  LAYOUT_NEEDHELP: {
          if ("layout/need_help_0".equals(tag)) {
            return new NeedHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for need_help is invalid. Received: " + tag);
        }
        case  LAYOUT_RVLIST: {
          if ("layout/rv_list_0".equals(tag)) {
            return new RvListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTDATE: {
          if ("layout/select_date_0".equals(tag)) {
            return new SelectDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_date is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNUP: {
          if ("layout/sign_up_0".equals(tag)) {
            return new SignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_SUPPLIERHOME: {
          if ("layout/supplier_home_0".equals(tag)) {
            return new SupplierHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for supplier_home is invalid. Received: " + tag);
        }
        case  LAYOUT_THANKYOU: {
          if ("layout/thankyou_0".equals(tag)) {
            return new ThankyouBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for thankyou is invalid. Received: " + tag);
        }
        case  LAYOUT_UPLOADLICENSE: {
          if ("layout/upload_license_0".equals(tag)) {
            return new UploadLicenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upload_license is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLEDETAILS: {
          if ("layout/vehicle_details_0".equals(tag)) {
            return new VehicleDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_details is invalid. Received: " + tag);
        }
        // vehicle_details and vehicle_details_new are separate layouts with separate numbers (30
        // and 31) and separate tags. The exact equals check keeps a view of one from being bound
        // as the other.
        case  LAYOUT_VEHICLEDETAILSNEW: {
          if ("layout/vehicle_details_new_0".equals(tag)) {
            return new VehicleDetailsNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_details_new is invalid. Received: " + tag);
        }
        case  LAYOUT_VERIFYMOBILE: {
          if ("layout/verify_mobile_0".equals(tag)) {
            return new VerifyMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for verify_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_WELCOME: {
          if ("layout/welcome_0".equals(tag)) {
            return new WelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for welcome is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layoutId values absent from INTERNAL_LAYOUT_ID_LOOKUP, or for a table number
    // lacking a case; null tells the caller this mapper built no binding for that layout.
    return null;
  }

  /**
   * Variant for layouts whose root is several views. Null or empty arrays return null at once,
   * before views[0] is indexed, which avoids an ArrayIndexOutOfBoundsException. For a known layout
   * the first view must carry a tag or a RuntimeException is thrown. Every other path returns
   * null, including a known layout with a tagged view, because no case here constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining array elements are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Converts a root-view tag back to its layout resource id. For example, "layout/home_0" returns
   * R.layout.home, while null, an unknown string or a tag with another suffix returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before InnerLayoutIdLookup.sKeys is touched, so it does not trigger
    // that class's static initialization.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs its static block, so the map is filled on
    // the first call with a non-null tag. A missing key yields null, which is turned into 0 here
    // rather than unboxed, avoiding a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup. Id 0 gives "_all", and every
   * other id gives null because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call. It holds the base-adapters mapper from the
   * androidx data-binding library, so a caller that walks these dependencies also consults that
   * mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder whose static table is built only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 is only an initial size; the static block puts a single entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is the only id given a name, so convertBrIdToString answers for no other id.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the reverse of the tag checks in getDataBinder: each key is a tag string compared there,
   * and each value is the resource id whose case expects that tag. The two must be edited
   * together, or getLayoutId and getDataBinder will disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the full tag strings, including the "layout/" prefix and "_0" suffix, so a lookup
     * succeeds only for the exact string compared in getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // The fully qualified R here is the same class as the unqualified R in
      // INTERNAL_LAYOUT_ID_LOOKUP, because this file is in package com.drabelio.
      sKeys.put("layout/activity_main_0", com.drabelio.R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", com.drabelio.R.layout.activity_splash);
      sKeys.put("layout/add_car_details_0", com.drabelio.R.layout.add_car_details);
      sKeys.put("layout/booking_details_0", com.drabelio.R.layout.booking_details);
      sKeys.put("layout/bottom_sheets_0", com.drabelio.R.layout.bottom_sheets);
      sKeys.put("layout/bottom_sheets_edit_0", com.drabelio.R.layout.bottom_sheets_edit);
      sKeys.put("layout/filter_0", com.drabelio.R.layout.filter);
      sKeys.put("layout/home_0", com.drabelio.R.layout.home);
      sKeys.put("layout/home_map_0", com.drabelio.R.layout.home_map);
      sKeys.put("layout/list_item_car_0", com.drabelio.R.layout.list_item_car);
      sKeys.put("layout/list_item_filter_0", com.drabelio.R.layout.list_item_filter);
      sKeys.put("layout/list_item_history_0", com.drabelio.R.layout.list_item_history);
      sKeys.put("layout/list_item_license_0", com.drabelio.R.layout.list_item_license);
      sKeys.put("layout/list_item_location_0", com.drabelio.R.layout.list_item_location);
      sKeys.put("layout/list_item_marker_0", com.drabelio.R.layout.list_item_marker);
      sKeys.put("layout/list_item_offers_0", com.drabelio.R.layout.list_item_offers);
      sKeys.put("layout/list_item_parcel_0", com.drabelio.R.layout.list_item_parcel);
      sKeys.put("layout/list_item_sub_category_0", com.drabelio.R.layout.list_item_sub_category);
      sKeys.put("layout/list_item_vehicles_0", com.drabelio.R.layout.list_item_vehicles);
      sKeys.put("layout/login_0", com.drabelio.R.layout.login);
      sKeys.put("layout/map_home_0", com.drabelio.R.layout.map_home);
      sKeys.put("layout/my_bookings_0", com.drabelio.R.layout.my_bookings);
      sKeys.put("layout/need_help_0", com.drabelio.R.layout.need_help);
      sKeys.put("layout/rv_list_0", com.drabelio.R.layout.rv_list);
      sKeys.put("layout/select_date_0", com.drabelio.R.layout.select_date);
      sKeys.put("layout/sign_up_0", com.drabelio.R.layout.sign_up);
      sKeys.put("layout/supplier_home_0", com.drabelio.R.layout.supplier_home);
      sKeys.put("layout/thankyou_0", com.drabelio.R.layout.thankyou);
      sKeys.put("layout/upload_license_0", com.drabelio.R.layout.upload_license);
      sKeys.put("layout/vehicle_details_0", com.drabelio.R.layout.vehicle_details);
      sKeys.put("layout/vehicle_details_new_0", com.drabelio.R.layout.vehicle_details_new);
      sKeys.put("layout/verify_mobile_0", com.drabelio.R.layout.verify_mobile);
      // Last of 33 entries, one per layout number, matching the 33 puts in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/welcome_0", com.drabelio.R.layout.welcome);
    }
  }
}
