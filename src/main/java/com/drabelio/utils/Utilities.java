package com.drabelio.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shared helpers: message dialogs, the network check, e-mail and mobile checks, hiding the
 * keyboard, and the date/time texts of a trip.
 *
 * Trip dates are kept as text in the {@link #inputNew} form, e.g. "05 Jan, 2025 10:30 AM":
 * SelectDate builds it from formatDateShow and formatTimeShow, and the detail screens split it
 * again with formatDateShowNew.
 */
public class Utilities {

    /**
     * The form of a stored trip date and time: formatDateShow's date, a space, formatTimeShow's
     * time.
     */
    public static final String inputNew = "dd MMM, yyyy hh:mm a";

    /**
     * DATE_SHOW, a space and TIME_SHOW together make inputNew. Change them together, or stored
     * dates will no longer split.
     */
    private static final String DATE_SHOW = "dd MMM, yyyy";
    private static final String TIME_SHOW = "hh:mm a";
    /** Date.toString()'s form, which is what SelectDate hands to formatDateShow. */
    private static final String DATE_TO_STRING = "EEE MMM dd HH:mm:ss zzz yyyy";
    /**
     * The input time is on a 24-hour clock.
     */
    private static final String TIME_INPUT = "HH:mm:ss";

    /**
     * One shared instance. Every getInstance call replaces its context.
     */
    private static Utilities instance;
    private Context context;

    private Utilities(Context context) {
        this.context = context;
    }

    public static Utilities getInstance(Context context) {
        if (instance == null) {
            instance = new Utilities(context);
        }
        // The latest caller's context is used, so a finished activity is not kept.
        instance.context = context;
        return instance;
    }

    /**
     * A message dialog with one button. With isFinish set, the button also finishes the activity
     * the dialog was shown in.
     */
    public void dialogOK(final Context context, String title, String message, String ok, final boolean isFinish) {
        // The context must be an activity, because an AlertDialog needs an activity window. show()
        // creates the dialog and shows it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(ok, (dialog, which) -> {
            dialog.dismiss();
            // A context that is not an activity is allowed. The button then only dismisses the
            // dialog.
            if (isFinish && context instanceof Activity) {
                ((Activity) context).finish();
            }
        });
        builder.show();
    }

    /**
     * A message dialog with one button that reports the tap through listener.onYes().
     */
    public void dialogOKre(Context context, String title, String message, String ok, final OnDialogConfirmListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(ok, (dialog, which) -> {
            dialog.dismiss();
            listener.onYes();
        });
        builder.show();
    }

    /**
     * A question with a yes and a no button, answered through listener.onYes() / onNo().
     */
    public void dialogOK2(Context context, String title, String message, String yes, String no, final OnDialogConfirmListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(yes, (dialog, which) -> {
            dialog.dismiss();
            listener.onYes();
        });
        builder.setNegativeButton(no, (dialog, which) -> {
            dialog.dismiss();
            listener.onNo();
        });
        builder.show();
    }

    /**
     * Uses the context passed to the latest getInstance call.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network, or one that is still connecting, both count as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    public boolean checkEmail(String email) {
        // matches() requires the whole text to fit the pattern, not only part of it.
        return AppConstants.Companion.getEMAIL_ADDRESS_PATTERN().matcher(email).matches();
    }

    public boolean checkMobile(String mobile) {
        return AppConstants.Companion.getMOBILE_NUMBER_PATTERN().matcher(mobile).matches();
    }

    public static void hideKeyboard(View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's window token identifies the window whose keyboard is hidden. Flag 0 hides the
        // keyboard however it was opened.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * A calendar day given as Date.toString() (e.g. "Sun Jan 05 00:00:00 GMT 2025") shown as
     * "05 Jan, 2025". Text in another form comes back unchanged.
     */
    public static String formatDateShow(String date) {
        try {
            // Locale.US is needed because Date.toString() writes English day and month names
            // whatever the device language is.
            Date parsed = new SimpleDateFormat(DATE_TO_STRING, Locale.US).parse(date);
            // Formatted in the default locale. formatDateShowNew parses in the same locale, so
            // stored dates read back while the locale stays the same.
            return new SimpleDateFormat(DATE_SHOW).format(parsed);
        } catch (ParseException e) {
            e.printStackTrace();
            // Unparseable text is passed through as it is instead of failing the caller.
            return date;
        }
    }

    /**
     * A 24-hour time "H:m:ss" (e.g. "9:5:00") shown as "09:05 AM". Text in another form comes
     * back unchanged.
     */
    public static String formatTimeShow(String time) {
        try {
            // Parsing and formatting both use the default time zone, so the clock time comes out
            // as written.
            Date parsed = new SimpleDateFormat(TIME_INPUT).parse(time);
            return new SimpleDateFormat(TIME_SHOW).format(parsed);
        } catch (ParseException e) {
            e.printStackTrace();
            return time;
        }
    }

    /**
     * A stored trip date in the inputNew form as "date =time", e.g. "05 Jan, 2025 =10:30 AM", so
     * callers take the date and the time apart by splitting on " =". Text in another form comes
     * back unchanged before the separator, with an empty time.
     */
    public static String formatDateShowNew(String dateTime) {
        try {
            Date parsed = new SimpleDateFormat(inputNew).parse(dateTime);
            // The " =" separator is what callers split on. The time uses TIME_SHOW, the same form
            // formatTimeShow produced.
            return new SimpleDateFormat(DATE_SHOW).format(parsed) + " ="
                    + new SimpleDateFormat(TIME_SHOW).format(parsed);
        } catch (ParseException e) {
            e.printStackTrace();
            return dateTime + " =";
        }
    }
}
