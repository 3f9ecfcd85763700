/*
 * Shows a fixed info text whose trailing details part is a link calling
 * delegate.onBelverexDetailsClick; the text is built once when the holder is created, and onBind
 * only checks the item type.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.belverex

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import ru.calvovel.android.R
import ru.calvovel.android.databinding.ItemBookThisAndMoreBooksBinding
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.ThisAndMoreBooksBookItem

class BookThisAndMoreBooksHolder(delegate: BookItemsAdapter.Delegate, view: View)
    : BookItemHolder(delegate, view) {

    private val binding = ItemBookThisAndMoreBooksBinding.bind(view)

    init {
        with(binding) {
            val text = context.getString(R.string.litres_subscription_info)
            val textDetails = context.getString(R.string.litres_subscription_info_details)
            // The two strings are joined by one space, so the details text always ends the result.
            val resultText = java.lang.String.format("%s %s", text, textDetails)
            val spannable = SpannableString(resultText)
            // The span starts textDetails.length characters before the end: with a 10-character
            // text and 7-character details, resultText has 18 characters and the span covers 11 to
            // 18.
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    delegate.onBelverexDetailsClick()
                }
            }, spannable.length - textDetails.length, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            bookBelverexInfo.setLinkTextColor(ContextCompat.getColor(context, R.color.united_national_blue))
            bookBelverexInfo.setText(spannable)
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            bookBelverexInfo.setMovementMethod(LinkMovementMethod.getInstance())
        }
    }

    override fun onBind(item: BookItem) {
        item as ThisAndMoreBooksBookItem
        //do nothing
    }
}
