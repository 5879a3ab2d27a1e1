package com.drabelio.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts the same gap (in pixels) around and between the items of a vertical list or a grid: the
 * outer edges get the full spacing, and in a grid the spacing between columns is shared so every
 * column is equally wide.
 */
class EqualSpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    /**
     * Adds the same spacing around every item, splitting the gap between columns so each column
     * loses the same width.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, keeps whatever offsets it
        // already has.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val layoutManager = parent.layoutManager
        val spanCount = if (layoutManager is GridLayoutManager) layoutManager.spanCount else 1
        val column = position % spanCount
        // With spacing 30 and 3 columns, left/right are 30/10, 20/20 and 10/30, so each column
        // loses 40 and every inner gap is 30.
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + 1) * spacing / spanCount
        // Only the first row gets a top gap, because each item's bottom gap already separates it
        // from the row below.
        outRect.top = if (position < spanCount) spacing else 0
        outRect.bottom = spacing
    }
}
