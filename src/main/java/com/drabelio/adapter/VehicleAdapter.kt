/*
 * Binds a list of vehicle records into rows inflated from list_item_vehicles. The status string
 * fixed at construction picks one of two layouts for every row. "offer" shows trip start and end
 * dates and makes the whole row clickable. Any other value shows the two fuel prices and a book
 * button, and only the button is clickable. Images load through Glide using one RequestOptions
 * object set up in init, and each ViewHolder looks up its views once when its row is inflated.
 */
package com.drabelio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.drabelio.R
import com.drabelio.dto.VehicleNewDTO
import com.drabelio.utils.AppConstants
import com.drabelio.utils.AppSession
import com.drabelio.utils.OnItemClickListener
import com.drabelio.utils.Utilities

import java.util.ArrayList

/**
 * Rows are read by index on every bind, and getItemCount returns the list size, so a change to
 * vehicleDTO must be followed by a RecyclerView notify call on this adapter.
 */
class VehicleAdapter(
    private val context: Context,
    private val vehicleDTO: ArrayList<VehicleNewDTO.Datum>,
    private val onItemClickCallback: OnItemClickListener.OnItemClickCallback,
    private val status: String
) : RecyclerView.Adapter<VehicleAdapter.ViewHolder>(), AppConstants {
    private var utilities: Utilities? = null
    /**
     * One options object is shared as the default for every image request the adapter makes.
     */
    val requestOptions = RequestOptions()
    private val appSession = AppSession(context)

    init {
        // Images are sized to 150 by 150, and user_default shows both while loading and when a
        // load fails.
        requestOptions.override(150, 150)
        requestOptions.placeholder(R.drawable.user_default)
        requestOptions.error(R.drawable.user_default)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_vehicles, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvName.text = vehicleDTO[position].carName
        // A carSeat of "4" gives "4", a space, then the seater string.
        holder.tvSeater.text = vehicleDTO[position].carSeat + " " + context.getString(R.string.seater)
        holder.tvColor.text = vehicleDTO[position].carColour
        holder.tvAddress.text = vehicleDTO[position].address
        // The shared options are set as defaults on the request manager before the image is loaded
        // into this row.
        val requestBuilder = Glide.with(context)
            .setDefaultRequestOptions(requestOptions)
            .load(vehicleDTO[position].carImage)
         requestBuilder.into(holder.ivVehicle)
        // The match is exact, so any other status, including a differently cased one, takes the
        // else branch. Status cannot change, so every row takes the same branch and never has to
        // undo the other branch's visibility settings.
        if (status == "offer") {
            holder.cvFuel.visibility = View.GONE
            holder.cvFuelOther.visibility = View.GONE
            holder.btnBook.visibility = View.GONE
            holder.viewHori.visibility = View.GONE
            holder.tvEndDate.visibility = View.VISIBLE
            holder.tvTextEnd.visibility = View.VISIBLE
            holder.tvStartDate.visibility = View.VISIBLE
            holder.tvTextStart.visibility = View.VISIBLE
            holder.tvPaidText.visibility = View.GONE
            holder.tvPrice.visibility = View.GONE
            holder.viewVert.visibility = View.GONE
            holder.tvStartDate.text = vehicleDTO[position].startDate
            holder.tvEndDate.text = vehicleDTO[position].endDate
            holder.tvPrice.text = context.getString(R.string.dollar) + vehicleDTO[position].tripCost
            // The listener is built with this bind's position, and a new one replaces it whenever
            // the holder is bound again.
            holder.itemView.setOnClickListener(
                OnItemClickListener(
                    position, onItemClickCallback
                )
            )
        } else {
            holder.cvFuel.visibility = View.VISIBLE
            holder.cvFuelOther.visibility = View.VISIBLE
            holder.btnBook.visibility = View.VISIBLE
            holder.viewHori.visibility = View.GONE
            holder.tvEndDate.visibility = View.GONE
            holder.tvTextEnd.visibility = View.GONE
            holder.tvStartDate.visibility = View.GONE
            holder.tvTextStart.visibility = View.GONE
            holder.tvPaidText.visibility = View.GONE
            holder.tvPrice.visibility = View.GONE
            // Both fuel prices get the dollar string as a prefix, for example carCost "40" becomes
            // that string followed by "40".
            holder.tvActualCost.text = context.getString(R.string.dollar) + vehicleDTO[position].carCost
            holder.tvWithDelivery.text = context.getString(R.string.dollar) + vehicleDTO[position].withDelivery
            // In this mode only the book button reports clicks, and the rest of the row has no
            // listener set here.
            holder.btnBook.setOnClickListener(
                OnItemClickListener(
                    position, onItemClickCallback
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return vehicleDTO.size
    }

    /**
     * Inner class, so each holder keeps a reference to the adapter that created it.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var btnBook: Button
        var cvFuelOther: ConstraintLayout
        var cvFuel: ConstraintLayout
        var tvTextStart: TextView
        var tvTextEnd: TextView
        var tvStartDate: TextView
        var tvEndDate: TextView
        var tvPaidText: TextView
        var tvPrice: TextView
        var viewHori: View
        var viewVert: View
        var tvName: TextView
        var tvColor: TextView
        var tvSeater: TextView
        var tvAddress: TextView
        var tvWithDelivery: TextView
        var tvActualCost: TextView
        var ivVehicle: ImageView

        /**
         * The lookups run once per inflated row, and binds then reuse these references instead of
         * searching the view tree again.
         */
        init {
            tvName = itemView.findViewById(R.id.tv_name)
            tvTextEnd = itemView.findViewById(R.id.tv_end_text)
            tvTextStart = itemView.findViewById(R.id.tv_start_text)
            tvStartDate = itemView.findViewById(R.id.tv_start_date)
            tvEndDate = itemView.findViewById(R.id.tv_end_date)
            tvPaidText = itemView.findViewById(R.id.tv_paid_text)
            tvPrice = itemView.findViewById(R.id.tv_cost)
            viewHori = itemView.findViewById(R.id.view_hori)
            viewVert = itemView.findViewById(R.id.view_text)
            tvColor = itemView.findViewById(R.id.tv_color)
            tvSeater = itemView.findViewById(R.id.tv_seater)
            tvAddress = itemView.findViewById(R.id.tv_address)
            ivVehicle = itemView.findViewById(R.id.iv_vehicle)
            cvFuel = itemView.findViewById(R.id.cl_fuel)
            cvFuelOther = itemView.findViewById(R.id.cl_fuel_other)
            btnBook = itemView.findViewById(R.id.btn_book)
            tvActualCost = itemView.findViewById(R.id.tv_price_fuel)
            tvWithDelivery =itemView.findViewById(R.id.tv_price_fuel_other)

        }
    }
}
