/*
 * Holds a saved layout-manager state until restoreRecyclerState applies it to the layout manager
 * once.
 */
package ru.calvovel.android.shared.homepage.ui.holders

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView

interface StatefulViewHolder {
    val layoutManager: RecyclerView.LayoutManager

    var state: Parcelable?

    fun onSaveState(): Parcelable? {
        return layoutManager.onSaveInstanceState()
    }

    fun onRestoreState(state: Parcelable?) {
        this.state = state
    }

    fun restoreRecyclerState() {
        state?.let {
            layoutManager.onRestoreInstanceState(it)
            // Cleared after use so later calls leave the current scroll position alone.
            state = null
        }
    }
}
