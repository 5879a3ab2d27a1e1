/*
 * Shows a row of image thumbnails, one per map in stringArrayList, each loaded with Glide from the
 * map's PN_VALUE entry. Every row also has a close icon, which is visible only when the
 * constructor's crossStatus is true. A tap on that icon passes the row position to the callback
 * through OnItemClickListener.
 */
package com.drabelio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.drabelio.R
import com.drabelio.utils.AppConstants
import com.drabelio.utils.AppConstants.Companion.PN_VALUE
import com.drabelio.utils.OnItemClickListener
import com.drabelio.utils.OnItemClickListener.OnItemClickCallback

import java.util.ArrayList
import java.util.HashMap

class DocAndImageAdapter(
    private val context: Context,
    private val stringArrayList: ArrayList<HashMap<String, String?>>,
    private val onItemClickCallback: OnItemClickCallback,
    private val crossStatus: Boolean
) : RecyclerView.Adapter<DocAndImageAdapter.ViewHolder>(), AppConstants {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_parcel,
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Square thumbnail with the "add" image while loading or on failure
        val requestOptions = RequestOptions()
        // A fresh options object is built on every bind, so rows share no image settings.
        requestOptions.centerCrop()
        requestOptions.override(150, 150)
        requestOptions.placeholder(R.drawable.add)
        requestOptions.error(R.drawable.add)

        // The PN_VALUE entry must be present and non-null, or !! throws a NullPointerException.
        // Surrounding whitespace is trimmed before loading, so " a.jpg " loads "a.jpg".
        Glide.with(context).setDefaultRequestOptions(requestOptions)
            .load(stringArrayList[position][PN_VALUE]!!.trim())
            .into(holder.ivKYC)

        // crossStatus is fixed for the adapter's lifetime, so every row shows the icon or none
        // does.
        if (crossStatus)
            holder.ivClose.visibility = View.VISIBLE
        else
            holder.ivClose.visibility = View.GONE

        // The listener is attached even when the icon is GONE; a gone view receives no taps, so
        // the callback then never fires.
        holder.ivClose.setOnClickListener(
            OnItemClickListener(
                position,
                onItemClickCallback
            )
        )

    }

    /**
     * There is one row per map, read live from the list the caller passed in.
     */
    override fun getItemCount(): Int {
        return stringArrayList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Both ids must exist in list_item_parcel, because these fields are typed non-null.
         */
        internal val ivClose: ImageView = itemView.findViewById(R.id.iv_close)
        internal val ivKYC: ImageView = itemView.findViewById(R.id.iv_parcel)

    }
}
