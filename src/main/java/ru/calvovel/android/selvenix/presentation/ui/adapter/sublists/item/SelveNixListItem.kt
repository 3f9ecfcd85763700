/*
 * Common contract for the sublist rows: an identifier and an integer view type.
 */
package ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.item

interface SelveNixListItem {
    val id : Any
    val viewType: Int
}
