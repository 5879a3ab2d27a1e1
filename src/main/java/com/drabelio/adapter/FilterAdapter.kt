package com.drabelio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drabelio.R
import com.drabelio.utils.AppConstants
import com.drabelio.utils.AppSession
import com.drabelio.utils.OnItemClickListener.OnItemClickCallback
import com.drabelio.utils.Utilities

class FilterAdapter(
    private val context: Context,
    private val onItemClickCallbackInner: OnItemClickCallback
) : RecyclerView.Adapter<FilterAdapter.ViewHolder>(), AppConstants {

    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var utilities: Utilities
    private val appSession = AppSession(context)
    // One CategoryAdapter per filter row, kept across binds so a row keeps its ticks.
    private val categoryAdapters = HashMap<Int, CategoryAdapter>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_filter,
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // A row rebound after scrolling gets back its own CategoryAdapter. All rows share the same
        // callback, so the callback cannot tell which filter row a checkbox belongs to.
        holder.rvFilter.adapter = categoryAdapters.getOrPut(position) { CategoryAdapter(context, onItemClickCallbackInner) }

    }

    override fun getItemCount(): Int {
        // Ten filter rows are always shown, each with its own ten-item category grid.
        return 10
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var rvFilter: RecyclerView = itemView.findViewById(R.id.rv_category)

        init {
            // Every holder overwrites this one adapter-level field, so afterwards it refers only
            // to the most recently created holder's manager; each RecyclerView still keeps its own
            // two-column vertical grid.
            gridLayoutManager =
                GridLayoutManager(context, 2)
            gridLayoutManager.orientation = GridLayoutManager.VERTICAL
            rvFilter.layoutManager = gridLayoutManager
        }
    }
}
