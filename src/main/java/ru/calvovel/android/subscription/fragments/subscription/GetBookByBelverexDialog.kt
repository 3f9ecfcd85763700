/*
 * Dialog telling the user that a book was obtained through the subscription. It shows the
 * subscription name, start and end dates and the book title, then reports back if the user opens
 * the book. newInstance stores the book id in arguments; _init reads it, loads the book through
 * BookHelper and, in the callback, fills the message and wires the buttons. Subscription data
 * comes from SubscriptionPopupActivity's splash data; if any piece is missing, the buttons get no
 * listeners and only the close icon works.
 */
package ru.calvovel.android.subscription.fragments.subscription

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import java.text.ParseException

import ru.calvovel.android.R
import ru.calvovel.android.ui.dialogs.BaseDialogFragment
import ru.calvovel.android.utils.BookHelper

import timber.log.Timber

class GetBookByBelverexDialog : BaseDialogFragment() {

    companion object {
        const val REQUEST_KEY_GET_BOOK_BY_BELVEREX =
            "GetBookByBelverexDialog.REQUEST_KEY_GET_BOOK_BY_BELVEREX"
        const val ARG_BOOK_WAS_TAKEN_BY_BELVEREX =
            "GetBookByBelverexDialog.ARG_BOOK_WAS_TAKEN_BY_BELVEREX"
        /**
         * Private: only newInstance writes this argument and only _init reads it.
         */
        private const val ARG_BOOK_ID_GET_BY_BELVEREX =
            "GetBookByBelverexDialog.ARG_BOOK_ID_GET_BY_BELVEREX"

        @JvmStatic
        fun newInstance(bookId: Long):GetBookByBelverexDialog {
            val fragment = GetBookByBelverexDialog()
            val bundle = bundleOf(
                ARG_BOOK_ID_GET_BY_BELVEREX to bookId
            )
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun _init(savedInstanceState: Bundle?) {
        // getLong yields 0 when the key is absent; the value is null only when there are no
        // arguments at all.
        val bookId = arguments?.getLong(ARG_BOOK_ID_GET_BY_BELVEREX)
        // The close icon is wired before loading, so it works even if the rest is never set up.
        view?.findViewById<ImageView>(R.id.iv_close_get_book_by_belverex)?.setOnClickListener {
            dismiss()
        }
        bookId?.let {
            // Views are looked up inside the callback, which returns early if the view no longer
            // exists by then.
            BookHelper.loadBook(it) { book ->
                val btnOpen =
                    view?.findViewById<Button>(R.id.btn_reed_book_get_by_belverex) ?: return@loadBook
                val btnClose =
                    view?.findViewById<TextView>(R.id.btn_close_get_book_by_belverex) ?: return@loadBook

                val tvSuccessDownload =
                    view?.findViewById<TextView>(R.id.tv_description_message_get_by_belverex)
                        ?: return@loadBook
                val bookTitle = book.title

                val subscriptionSplashScreenData = SubscriptionPopupActivity.getSplashScreenData()
                val subscriptionName = subscriptionSplashScreenData?.subscriptionName
                val startDate = subscriptionSplashScreenData?.startDate
                val endDate = subscriptionSplashScreenData?.endDate
                // Without both dates the message text and button listeners are never set.
                if (startDate == null || endDate == null) return@loadBook
                try {
                    val formattedStartDate =
                        DateFormatter.DATE_FORMAT().format(startDate)
                    val formattedEndDate =
                        DateFormatter.DATE_FORMAT().format(endDate)

                    // Any missing piece leaves the layout's default text and unwired buttons.
                    if (subscriptionName == null || formattedEndDate == null || formattedStartDate == null || bookTitle == null) return@loadBook

                    tvSuccessDownload.text =
                        resources.getString(R.string.success_download_by_belverex,
                            subscriptionName, formattedStartDate, formattedEndDate, bookTitle)

                    btnOpen.setOnClickListener {
                        // The dialog is dismissed before the result is posted.
                        onDismiss(requireDialog())
                        // The result carries the Long book id under
                        // ARG_BOOK_WAS_TAKEN_BY_BELVEREX for the listener registered with
                        // REQUEST_KEY_GET_BOOK_BY_BELVEREX.
                        setFragmentResult(
                            REQUEST_KEY_GET_BOOK_BY_BELVEREX,
                            bundleOf(ARG_BOOK_WAS_TAKEN_BY_BELVEREX to bookId)
                        )
                    }

                    // Closing only dismisses; no fragment result is sent.
                    btnClose.setOnClickListener {
                        onDismiss(requireDialog())
                    }
                } catch (e: ParseException) {
                    // A ParseException is only logged; whatever was set up before it stays in
                    // place.
                    Timber.e(e)
                }
            }
        }
    }

    override fun _getLayoutResId(): Int {
        return R.layout.dialog_get_book_by_belverex
    }
}
