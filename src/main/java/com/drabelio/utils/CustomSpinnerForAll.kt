/*
 * Shows a list of string maps in a spinner, putting each map's "value" entry in the TextView with
 * id text inside the given layout. Both the closed view and the dropdown inflate a new row on
 * every call without reusing convertView. Position 0 is drawn in the hint color and all later
 * positions in the text color. The last row built is kept in a shared field, and a failed bind
 * returns it.
 */
package com.drabelio.utils

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.drabelio.R
import java.util.Locale

class CustomSpinnerForAll(mContext: Context, layoutResourceId: Int, list: ArrayList<HashMap<String, String>>, textColor: Int, hintColor: Int, backgroundColor: Int) : ArrayAdapter<HashMap<String, String>>(mContext, layoutResourceId, list) {

    internal var mContext = mContext;
    internal var layoutResourceId = layoutResourceId
    internal var list = list;
    /**
     * Shared by both row builders; it holds the most recently inflated row, which is what the
     * catch paths return.
     */
    internal var row: View? = null
    internal var status = false;
    internal var textColor = textColor;
    internal var hintColor = hintColor;
    internal var backgroundColor = backgroundColor;
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View? {
        return getCustomDropDownView(position, convertView, parent);
    }

    override fun getCount(): Int {

        try {
            // The hint at position 0 is counted like any other entry, so a list of three maps
            // gives three rows.
            return list.size;
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Error) {
            e.printStackTrace()
        }
        return 0;
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {


        // The non-null return type is enforced with !!, so getCustomView must return a row here.
        return getCustomView(position, convertView, parent)!!
    }

    fun getCustomView(position: Int, convertView: View?, parent: ViewGroup): View? {

        try {
            // The inflater is taken from the adapter's Context, whatever kind it is.
            var inflater = LayoutInflater.from(mContext);
            row = inflater.inflate(layoutResourceId, parent, false);
            val label = row!!.findViewById(R.id.text) as TextView
            Log.i(javaClass.name, Locale.getDefault().displayLanguage)
            // The first entry is the hint
            if (position == 0) {
                label.setTextColor(hintColor);
            } else {
                label.setTextColor(textColor);
            }
            // A map without a "value" key shows the text "null", because toString on a null value
            // gives that string.
            label.text = list[position]["value"].toString();
            return row;


        } catch (e: Exception) {
            e.printStackTrace()
        }
        return row;
    }

    fun getCustomDropDownView(position: Int, convertView: View?, parent: ViewGroup): View? {

        try {
            var inflater = LayoutInflater.from(mContext);
            row = inflater.inflate(layoutResourceId, parent, false);
            val label = row!!.findViewById(R.id.text) as TextView
            // Unlike the closed view, dropdown entries may wrap onto a second line.
            label.isSingleLine = false;
            label.maxLines = 2;
            // Two spaces pad each side of the text; a missing key also shows "null" through string
            // concatenation.
            label.text = "  " + list[position]["value"] + "  ";
            if (position == 0) {
                // Both branches set the same background, so only the text color tells the hint
                // apart.
                label.setBackgroundColor(backgroundColor)
                label.setTextColor(hintColor);
            } else {
                label.setBackgroundColor(backgroundColor)
                label.setTextColor(textColor);
            }
            return row;
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return row;
    }


}
