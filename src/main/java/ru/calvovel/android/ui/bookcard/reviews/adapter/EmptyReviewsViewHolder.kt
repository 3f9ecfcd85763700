/*
 * Holds the views an empty reviews list shows so the user can rate the book and write a review:
 * rating input, status texts, review field and send button.
 */
package ru.calvovel.android.ui.bookcard.reviews.adapter

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import ru.calvovel.android.R
import ru.calvovel.android.commons.views.SimpleRatingBar

class EmptyReviewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    val simpleRatingBar: SimpleRatingBar = itemView.findViewById<SimpleRatingBar>(R.id.srb_user_rating)!!
    @JvmField
    val tvRateStatus: TextView = itemView.findViewById<TextView>(R.id.tv_rate_status)!!
    @JvmField
    val tilReview: TextInputLayout = itemView.findViewById<TextInputLayout>(R.id.til_review)!!
    @JvmField
    val tietReview: TextInputEditText = itemView.findViewById<TextInputEditText>(R.id.et_review)!!
    @JvmField
    val tvSentStatus: TextView = itemView.findViewById<TextView>(R.id.tv_review_sent_status)!!
    @JvmField
    val btnSendReview: Button = itemView.findViewById<Button>(R.id.btn_write_review)!!
}
