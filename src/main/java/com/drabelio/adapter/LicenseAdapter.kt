/*
 * Binds a list of OtherDTO.Data items to RecyclerView rows, with the status string choosing
 * between two modes. In "offer" mode it inflates the offers row layout, reports a fixed row count
 * and only attaches click handling. In any other mode each row shows a license image loaded
 * through Glide with shared request options. The exception is a last row with an empty imageId,
 * which shows the pick icon instead. Every row forwards its position to the callback through
 * OnItemClickListener.
 */
package com.drabelio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.drabelio.R
import com.drabelio.dto.OtherDTO
import com.drabelio.utils.AppConstants
import com.drabelio.utils.AppSession
import com.drabelio.utils.OnItemClickListener
import com.drabelio.utils.Utilities
import java.util.ArrayList

/**Kotlin class for binding data to provide list of license*/
class LicenseAdapter(private val context: Context, private val otherDTOList: ArrayList<OtherDTO.Data>,
                     private val onItemClickCallback: OnItemClickListener.OnItemClickCallback,private val status:String) :
    RecyclerView.Adapter<LicenseAdapter.ViewHolder>(),AppConstants {
    private lateinit var utilities: Utilities
    /**
     * Glide options shared by every row load; init configures them once, before any binding uses
     * them.
     */
    val requestOptions = RequestOptions()
    private val appSession: AppSession = AppSession(context)

    init {
        requestOptions.centerCrop()
        // Images are decoded at 150x150 pixels and center-cropped; pending and failed loads both
        // show user_default.
        requestOptions.override(150, 150)
        requestOptions.placeholder(R.drawable.user_default)
        requestOptions.error(R.drawable.user_default)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The match is exact and case-sensitive, so any status other than "offer" gets the license
        // layout.
        return if (status.equals("offer")) {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.list_item_offers, parent, false)
            ViewHolder(view)
        } else {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.list_item_license, parent, false)
            ViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the final position can show the pick icon. With 3 items, position 2 with an empty
        // imageId shows iv_pick, while an empty imageId at position 0 still goes through the Glide
        // load.
        if (!status.equals("offer")){
            /*Loading image if list contain image link otherwise we show a take a pick icon*/
            if (position==otherDTOList.size-1 && otherDTOList.get(position).imageId.equals("")){
                holder.ivPick!!.visibility = View.VISIBLE
                holder.ivLicense!!.visibility = View.GONE
            }else{
                holder.ivPick!!.visibility = View.GONE
                holder.ivLicense!!.visibility = View.VISIBLE
                Glide.with(context).setDefaultRequestOptions(requestOptions)
                    .load(otherDTOList.get(position).licenceImage)
                    .into(holder.ivLicense!!)
                // viewUpper is visible only when cityAddress is both non-null and non-empty.
                if (otherDTOList.get(position).cityAddress!=null && !otherDTOList.get(position).cityAddress.equals("")){
                    holder.viewUpper!!.visibility = View.VISIBLE
                }else{
                    holder.viewUpper!!.visibility = View.GONE
                }
            }
        }
        // The listener captures the position at bind time, in both modes.
        holder.itemView.setOnClickListener(OnItemClickListener(position, onItemClickCallback))
    }

    override fun getItemCount(): Int {
        return if (status.equals("offer")) {
            // In offer mode the count does not depend on otherDTOList.
            10
        }else {
            otherDTOList.size
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivLicense: ImageView? = null
        var ivPick: ImageView? = null
        var cvMain: CardView? = null
        var viewUpper: View? = null

        init {
            // In offer mode these fields stay null. onBindViewHolder reads them only outside offer
            // mode, so its !! accesses are not reached there.
            if (!status.equals("offer")) {
                ivLicense = itemView.findViewById(R.id.iv_license)
                ivPick = itemView.findViewById(R.id.iv_pick)
                cvMain = itemView.findViewById(R.id.cv_main)
                viewUpper = itemView.findViewById(R.id.view_upper)
            }
        }
    }
}
