/*
 * Shows a list of cars, one row per entry in carList, with a thumbnail, name, colour, seat count
 * and category. onCreateViewHolder inflates list_item_car and the holder finds its views once;
 * onBindViewHolder then fills those views from the entry at the row's position. Taps on the edit
 * and close icons go through OnItemClickListener with the row position, to two separate callbacks,
 * so the host tells edit from delete by which callback fires. Every image load uses the one
 * requestOptions object that init sets up.
 */
package com.drabelio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.drabelio.R
import com.drabelio.dto.VehicleNewDTO.Datum
import com.drabelio.utils.AppConstants
import com.drabelio.utils.AppSession
import com.drabelio.utils.OnItemClickListener
import com.drabelio.utils.OnItemClickListener.OnItemClickCallback
import com.drabelio.utils.Utilities

import java.util.ArrayList

class CarAdapter(
    private val context: Context,
    private val carList: ArrayList<Datum>,
    private val onItemClickCallback: OnItemClickCallback,
    private val onItemClickDeleteCallback: OnItemClickCallback
) :
    RecyclerView.Adapter<CarAdapter.ViewHolder>(), AppConstants {

    /**
     * One options object for the whole adapter, set up in init and handed to every Glide load in
     * onBindViewHolder.
     */
    val requestOptions = RequestOptions()
    private lateinit var utilities: Utilities
    private val appSession = AppSession(context)

    init {
        requestOptions.centerCrop()
        requestOptions.override(150, 150)
        requestOptions.placeholder(R.drawable.user_default)
        requestOptions.error(R.drawable.user_default)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_car,
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Each bind starts a new load for the row's carImage into ivCar, so a recycled row swaps
        // to its new position's picture.
        Glide.with(context).setDefaultRequestOptions(requestOptions)

            .load(carList[position].carImage)
            .into(holder.ivCar!!)

        holder.tvName!!.text = carList[position].carName
        holder.tvColor!!.text = carList[position].carColour
        // The seat value is joined to the text, so "4" shows as "4 Seater".
        holder.tvSeater!!.text = carList[position].carSeat + " Seater"
        holder.tv_Category!!.text = carList[position].vehicle_category

        // The listener holds the position from this bind, and the edit callback receives that
        // position.
        holder.ivEdit!!.setOnClickListener(
            OnItemClickListener(
                position,
                onItemClickCallback
            )
        )

        // Same position capture as the edit icon, but routed to the delete callback.
        holder.iv_Close!!.setOnClickListener(
            OnItemClickListener(
                position,
                onItemClickDeleteCallback
            )
        )

    }

    /**
     * The row count is read live from carList, the same list object the caller passed in.
     */
    override fun getItemCount(): Int {
        return carList.size
    }

    /**
     * The views are nullable, but onBindViewHolder dereferences them with !!, so list_item_car
     * must contain every id looked up here.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each view is looked up once, when the holder is built.
         */
        var ivCar: ImageView? = itemView.findViewById<ImageView>(R.id.iv_vehicle)
        var ivEdit: ImageView? = itemView.findViewById<ImageView>(R.id.iv_edit)
        var iv_Close: ImageView? = itemView.findViewById<ImageView>(R.id.iv_Close)
        var tvName: TextView? = itemView.findViewById<TextView>(R.id.tv_name)
        var tvSeater: TextView? = itemView.findViewById<TextView>(R.id.tv_seater)
        var tvColor: TextView? = itemView.findViewById<TextView>(R.id.tv_color)
        var tv_Category: TextView? = itemView.findViewById<TextView>(R.id.tv_Category)
    }
}
