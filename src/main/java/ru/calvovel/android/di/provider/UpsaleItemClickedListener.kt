/*
 * Single-method callback fired after an upsale item click has been handled.
 */
package ru.calvovel.android.di.provider

fun interface UpsaleItemClickedListener {
    fun onItemClicked()
}
