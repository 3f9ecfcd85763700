/*
 * Holds a chosen item's list position and the click listeners built for it.
 */
package ru.calvovel.android.ui.bookcard.book.services

import android.view.View

data class PriorityBookItemInfo(
    val index: Int,
    val mainClickListener: View.OnClickListener?,
    val additionalClickListener: View.OnClickListener?
)
