/*
 * Callback for opening a block's full selection list by name and title.
 */
package ru.calvovel.android.collections.ui.selections.selectionslist

interface OnAllSelectionsClickListener {
    fun onAllSelectionsClick(blockName: String, blockTitle: String)
}
