/*
 * Contract for section rows: a view type plus an identity used for diffing.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist

interface ListItem {
    val viewType: Int
    val id: Any
}
