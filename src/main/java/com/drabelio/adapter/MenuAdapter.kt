package com.drabelio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drabelio.R
import com.drabelio.dto.MenuDTO
import com.drabelio.utils.AppConstants
import com.drabelio.utils.AppSession
import com.drabelio.utils.OnItemClickListener
import com.drabelio.utils.Utilities
import java.util.ArrayList

/**Kotlin class for binding data to provide list of menu*/
class MenuAdapter(private val context: Context, private val menuDTOArrayList: ArrayList<MenuDTO>,
                  private val onItemClickCallback: OnItemClickListener.OnItemClickCallback) : RecyclerView.Adapter<MenuAdapter.ViewHolder>(),AppConstants {
    private lateinit var utilities: Utilities
    private val appSession: AppSession = AppSession(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.list_item_menu, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvMenu.text = menuDTOArrayList.get(position).menuName
        // The listener captures the position at bind time.
        holder.itemView.setOnClickListener(OnItemClickListener(position, onItemClickCallback))

        /**A non-empty menu status marks the open menu, which must look different from the others in the listing */
        if (menuDTOArrayList.get(position).menuStatus!=null && !menuDTOArrayList.get(position).menuStatus.equals("")){
            /**Setting other color (maybe highlighter) for opened menu*/
            holder.clMain.background = context.resources.getDrawable(R.drawable.black_border)
            holder.tvMenu.setTextColor(context.resources.getColor(R.color.yellow))
            // menuImageSelected holds a drawable resource id as a string. A null value throws on
            // !!, and a non-numeric one throws NumberFormatException on toInt.
            holder.ivMenu.setImageResource(menuDTOArrayList.get(position).menuImageSelected!!.toInt())
        }else{
            /**Setting other color for all other menus those are not opened*/
            holder.clMain.background = null
            // Both branches set the background, text color and icon, so a recycled row never keeps
            // the open-menu look. menuImage has the same null and number rules as
            // menuImageSelected.
            holder.ivMenu.setImageResource(menuDTOArrayList.get(position).menuImage!!.toInt())
            holder.tvMenu.setTextColor(context.resources.getColor(R.color.white_color))
        }

        /**Making text of logout red*/
        if (menuDTOArrayList.get(position).menuName!!.equals("Logout")){
            // This must run after the status branch, because it overrides the color set there. The
            // name match is exact and case-sensitive.
            holder.tvMenu.setTextColor(context.resources.getColor(R.color.red))
        }
    }

    override fun getItemCount(): Int {
        return menuDTOArrayList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvMenu: TextView = itemView.findViewById(R.id.tv_menu)
        val ivMenu: ImageView = itemView.findViewById(R.id.iv_menu)
        /**
         * This throws unless cl_main in list_item_menu is a LinearLayout.
         */
        val clMain: LinearLayout = itemView.findViewById(R.id.cl_main)
    }
}
