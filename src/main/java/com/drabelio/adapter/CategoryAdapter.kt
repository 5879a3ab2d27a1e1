/*
 * Shows a fixed run of ten checkbox rows and keeps the ticked positions in the checked set. Each
 * bind replaces the row's change listener, restores the tick from the set, then attaches a click
 * listener. The click listener passes the row position to the callback.
 */
package com.drabelio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import com.drabelio.R
import com.drabelio.utils.AppConstants
import com.drabelio.utils.AppSession
import com.drabelio.utils.OnItemClickListener
import com.drabelio.utils.OnItemClickListener.OnItemClickCallback
import com.drabelio.utils.Utilities

class CategoryAdapter(
    private val context: Context,
    private val onItemClickCallbackInner: OnItemClickCallback
) : RecyclerView.Adapter<CategoryAdapter.ViewHolder>(), AppConstants {


    private lateinit var utilities: Utilities
    private val appSession = AppSession(context)
    // Positions whose checkbox is ticked.
    private val checked = HashSet<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_sub_category,
                parent, false
            )
        )
    }

    /**
     * The checked state comes from checked, so a recycled row shows its own position's tick.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The new listener must be attached before isChecked is set. Otherwise the listener left
        // from the row's previous position would fire and add or remove that old position in
        // checked.
        holder.cbCategory.setOnCheckedChangeListener { _, isChecked -> if (isChecked) checked.add(position) else checked.remove(position) }
        holder.cbCategory.isChecked = checked.contains(position)
        // A tap fires both listeners: the change listener updates checked, and this one reports
        // the position.
        holder.cbCategory.setOnClickListener(
            OnItemClickListener(
                position,
                onItemClickCallbackInner
            )
        )

    }

    /**
     * The count is always ten and does not depend on any data.
     */
    override fun getItemCount(): Int {
        return 10
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var cbCategory: CheckBox = itemView.findViewById(R.id.cb_category)

    }
}
