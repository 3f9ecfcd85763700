/*
 * Extends the review row holder with an expandable text view and a divider, both found once at
 * construction.
 */
package ru.calvovel.android.ui.bookcard.reviews.adapter

import android.view.View

import ru.calvovel.android.R
import ru.calvovel.android.ui.adapters.holders.ReviewHolder
import ru.calvovel.android.ui.views.MoreTextView

class ReviewMoreTextViewHolder(convertView: View) : ReviewHolder(convertView) {
    @JvmField
    val mReviewTV: MoreTextView = convertView.findViewById(R.id.tv_review)
    @JvmField
    val divider: View = convertView.findViewById(R.id.review_divider)
}
