/*
 * Sets up a RecyclerView as a grid whose column count comes from a resource integer, so the number
 * of tiles per row can differ between screen configurations. The header variant reuses the general
 * setup with a lookup that gives position 0 the full row and every other item one span.
 */
package ru.calvovel.android.tiles.viewholder.ext

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.commons.views.recycler.AutofitRecyclerView
import ru.calvovel.android.tiles.R

const val SPAN_SIZE_ONE = 1

/**
 * Configure recyclerview to use with Tiles (regarding span count depending on screen width)
 *
 * Example:
 * ```kotlin
 * recyclerView.setupForTiles(requireContext())
 * ```
 */
fun RecyclerView.setupForTiles(
    context: Context,
    orientation: Int = RecyclerView.VERTICAL,
    spanSizeLookup: GridLayoutManager.SpanSizeLookup? = null
) {
    val maxSpanSize = context.resources.getInteger(R.integer.tiles_list_layout_max_span)
    // Without a supplied lookup, every item takes one span, so rows hold maxSpanSize items.
    val completeSpanSettingsLookup = spanSizeLookup
        ?: object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) = SPAN_SIZE_ONE
        }

    if (this is AutofitRecyclerView) {
        // Autofit is switched off so that the span count set below is the one in force.
        this.isAutoFitEnabled = false
    }
    this.setHasFixedSize(false)
    this.layoutManager = GridLayoutManager(context, maxSpanSize).also {
        it.spanSizeLookup = completeSpanSettingsLookup
        it.orientation = orientation
    }
}

/**
 * Configure recyclerview to use with Tiles and a full-width view prepended as a header
 */
fun RecyclerView.setupForTilesAndFullWidthHeader(
    context: Context,
) {
    val maxSpanSize = context.resources.getInteger(R.integer.tiles_list_layout_max_span)
    setupForTiles(context,
        RecyclerView.VERTICAL,
        object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With a max span of 3, position 0 takes all 3 columns and items from position 1
                // on fill rows of 3 below it.
                return if (position == 0) {
                    // Header full width
                    maxSpanSize
                } else {
                    SPAN_SIZE_ONE
                }
            }
        }
    )
}
