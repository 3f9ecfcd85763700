/*
 * Receives the option of a tapped row from the item adapter.
 */
package ru.calvovel.android.book.options.presentation.adapters.item

interface OnBookOptionClickListener {

    fun onClick(model: BookOption)
}
