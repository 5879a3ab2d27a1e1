/*
 * Shows OtherDTO.Data items as single-text rows, each inflated from list_item_location. The status
 * string decides which field fills the text. In "city" mode the row is also restyled: the text is
 * centered, its compound drawables are cleared, and it gets new full-width layout params with zero
 * margins. Clicks pass the bound position to the callback through OnItemClickListener.
 */
package com.drabelio.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.drabelio.R
import com.drabelio.dto.OtherDTO
import com.drabelio.utils.AppConstants
import com.drabelio.utils.AppSession
import com.drabelio.utils.OnItemClickListener
import com.drabelio.utils.Utilities
import java.util.ArrayList

/**Kotlin class for binding data to provide list of locations*/
class LocationAdapter(private val context: Context, private val otherDTOList: ArrayList<OtherDTO.Data>,
                     private val onItemClickCallback: OnItemClickListener.OnItemClickCallback,private val status:String) :
    RecyclerView.Adapter<LocationAdapter.ViewHolder>(),AppConstants {
    private lateinit var utilities: Utilities
    private val appSession: AppSession = AppSession(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.list_item_location, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /*City list shows the centered city name, otherwise the address is shown*/
        if (status.equals("city")){
            // City mode shows cityName. Every other status shows cityAddress.
            holder.tvLocation!!.text = otherDTOList.get(position).cityName
            holder.tvLocation!!.gravity = Gravity.CENTER
            // Passing 0 for all four resources removes the start, top, end and bottom drawables.
            holder.tvLocation!!.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0)
            // These fresh params replace whatever the layout file declared for tv_location,
            // including any constraints. Width matches the parent and height wraps the text.
            val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(0,0,0,0)
            holder.tvLocation!!.layoutParams = params
        }else{
            // Only the text is set on this path; a null cityAddress leaves the TextView empty.
            holder.tvLocation!!.text = otherDTOList.get(position).cityAddress
        }
        holder.itemView.setOnClickListener(OnItemClickListener(position, onItemClickCallback))
    }

    override fun getItemCount(): Int {
        // The row count is the list size whatever the status.
        return otherDTOList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvLocation: TextView? = null

        init {
            // This throws if list_item_location's view with this id is not a TextView.
            tvLocation = itemView.findViewById(R.id.tv_location)
        }
    }
}
