/*
 * Binds a list of vehicle booking entries to history rows in a RecyclerView. The status string
 * fixed at construction decides, for every row, whether it shows offer dates or prices with a book
 * button. Car images load through Glide with one shared set of request options. Clicks go through
 * OnItemClickListener, which carries the bound position to the caller's callback.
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

class VehicleAdapterHistory(
    private val context: Context,
    private val vehicleDTO: ArrayList<VehicleNewDTO.Datum>,
    private val onItemClickCallback: OnItemClickListener.OnItemClickCallback,
    private val status: String
) : RecyclerView.Adapter<VehicleAdapterHistory.ViewHolder>(), AppConstants {

    private var utilities: Utilities? = null

    /**
     * Shared by every image load in this adapter; the init block sets its size, placeholder and
     * error image at construction, before any row is bound.
     */
    val requestOptions = RequestOptions()


    init {
        requestOptions.override(150, 150)
        requestOptions.placeholder(R.drawable.user_default)
        requestOptions.error(R.drawable.user_default)
    }

    private val appSession: AppSession = AppSession(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving it to RecyclerView to attach the view.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_history, parent, false)
        return ViewHolder(view)
    }

    /**
     * Holders are reused, so each branch below sets visibility on the views it toggles rather than
     * relying on the layout defaults.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        holder.tvName.text = vehicleDTO[position].carName
        // The seat count is joined to the localized label with a space, so a carSeat of "4" shows
        // as "4 " followed by the seater string.
        holder.tvSeater.text = vehicleDTO[position].carSeat +" "+ context.getString(R.string.seater)
        holder.tvColor.text = vehicleDTO[position].carColour

        holder.tvAddress.text = vehicleDTO[position].address


        // No canceller means the booking status is shown as is
        if (vehicleDTO[position].cancelby.equals("")) {
            holder.tvStatus.text = vehicleDTO[position].status
        }
        else if(vehicleDTO[position].cancelby.equals("Cancel by vendor")){
            // The match is exact and case-sensitive, so any other non-empty cancelby value, such
            // as "cancel by vendor", falls through to the user text.
            holder.tvStatus.text = "Cancelled by vendor"

        }else{
            holder.tvStatus.text = "Cancelled by user"
        }



        // Glide ties the request to the context's lifecycle, and loading into a reused ImageView
        // replaces whatever request that view held before.
        Glide.with(context)
            .setDefaultRequestOptions(requestOptions)
            .load(vehicleDTO[position].carImage)
            .into(holder.ivVehicle)


        // Offers show the booking dates; other entries show prices and a book button
        if (status == "offer") {
            holder.cvFuel.visibility = View.GONE
            holder.cvFuelOther.visibility = View.GONE
            holder.btnBook.visibility = View.GONE
            holder.viewHori.visibility = View.GONE
            holder.tvEndDate.visibility = View.VISIBLE
            holder.tvTextEnd.visibility = View.VISIBLE
            holder.tvStartDate.visibility = View.VISIBLE
            holder.tvTextStart.visibility = View.VISIBLE
            holder.tvPrice.visibility = View.GONE
            holder.viewVert.visibility = View.GONE


            holder.tvStartDate.text =
                vehicleDTO[position].startDate
            holder.tvEndDate.text =
                vehicleDTO[position].endDate
            holder.tvPrice.text =
                context.getString(R.string.dollar) + vehicleDTO[position].tripCost

            // In offer mode the whole row is clickable, and the callback receives the position
            // captured at bind time.
            holder.itemView.setOnClickListener(OnItemClickListener(position, onItemClickCallback))


        } else {
            holder.cvFuel.visibility = View.VISIBLE
            holder.cvFuelOther.visibility = View.VISIBLE
            holder.btnBook.visibility = View.VISIBLE
            holder.viewHori.visibility = View.GONE
            holder.tvEndDate.visibility = View.GONE
            holder.tvTextEnd.visibility = View.GONE
            holder.tvStartDate.visibility = View.GONE
            holder.tvTextStart.visibility = View.GONE
            holder.tvPrice.visibility = View.GONE
            // The dollar string is prefixed to the raw cost, so a carCost of "45" displays as the
            // dollar string followed by "45".
            holder.tvActualCost.text = context.getString(R.string.dollar) + vehicleDTO[position].carCost
            holder.tvWithDelivery.text = context.getString(R.string.dollar) + vehicleDTO[position].withDelivery

            // Outside offer mode only the book button forwards clicks, again with the position
            // from this bind.
            holder.btnBook.setOnClickListener(
                OnItemClickListener(
                    position,
                    onItemClickCallback
                )
            )
        }


    }

    override fun getItemCount(): Int {
        // The list is the one passed to the constructor, so changes made to it elsewhere show up
        // here only after the adapter is notified.
        return vehicleDTO.size
    }

    /**
     * Each view is looked up once, when the holder is created, instead of on every bind.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var btnBook: Button = itemView.findViewById(R.id.btn_book)
        var cvFuelOther: ConstraintLayout = itemView.findViewById(R.id.cl_fuel_other)
        var cvFuel: ConstraintLayout = itemView.findViewById(R.id.cl_fuel)
        var tvTextStart: TextView = itemView.findViewById(R.id.tv_start_text)
        var tvTextEnd: TextView = itemView.findViewById(R.id.tv_end_text)
        var tvStartDate: TextView = itemView.findViewById(R.id.tv_start_date)
        var tvEndDate: TextView = itemView.findViewById(R.id.tv_end_date)
        var tvPrice: TextView = itemView.findViewById(R.id.tv_cost)
        var tvStatus: TextView = itemView.findViewById(R.id.tv_status)
        var viewHori: View = itemView.findViewById(R.id.view_hori)
        /**
         * Only the offer branch changes this view, and it hides it.
         */
        var viewVert: View = itemView.findViewById(R.id.view_text)

        var tvName: TextView= itemView.findViewById(R.id.tv_name)

        var tvColor: TextView= itemView.findViewById(R.id.tv_color)

        var tvSeater: TextView= itemView.findViewById(R.id.tv_seater)


        var tvAddress: TextView= itemView.findViewById(R.id.tv_address)

        /**
         * The withDelivery price goes into the other-fuel box and carCost goes into the fuel box
         * below.
         */
        var tvWithDelivery: TextView= itemView.findViewById(R.id.tv_price_fuel_other)
        var tvActualCost: TextView= itemView.findViewById(R.id.tv_price_fuel)


        var ivVehicle: ImageView = itemView.findViewById(R.id.iv_vehicle)

    }
}
