/*
 * Extends the quote row holder with a divider view, found once at construction; a missing id
 * throws there.
 */
package ru.calvovel.android.ui.bookcard.quotes.adapter

import android.view.View

import ru.calvovel.android.R
import ru.calvovel.android.ui.adapters.holders.QuoteHolder

class QuoteMoreTextView(convertView: View) : QuoteHolder(convertView) {
    @JvmField
    val divider: View = convertView.findViewById<View>(R.id.quote_divider)!!
}
