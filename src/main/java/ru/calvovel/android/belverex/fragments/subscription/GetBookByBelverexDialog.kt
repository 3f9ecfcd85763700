/*
 * Shows a dialog for one book whose Long id is passed through newInstance and stored in the
 * fragment arguments. When the base dialog calls init, the id is read back and a lifecycle-bound
 * coroutine fetches the book through a use case resolved lazily from the Koin scope. If the
 * fragment is still added, it fills in the cover, author, title, source-type label and rating. The
 * close icon dismisses the dialog, and views are looked up on each access, so updates are skipped
 * when the view is gone.
 */
package ru.calvovel.android.belverex.fragments.subscription

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED
import org.koin.android.ext.android.getKoinScope
import ru.calvovel.android.R
import ru.calvovel.android.R.id.btn_get_book_by_belverex_dialog
import ru.calvovel.android.R.id.iv_close_get_book_by_belverex
import ru.calvovel.android.R.id.iv_cover_get_book_by_belverex
import ru.calvovel.android.R.id.tv_book_author_get_book_by_belverex
import ru.calvovel.android.R.id.tv_book_title_get_book_by_belverex
import ru.calvovel.android.R.id.tv_count_rates_get_book_by_belverex
import ru.calvovel.android.R.id.tv_draft_source_type_get_book_by_belverex
import ru.calvovel.android.R.id.tv_rate_get_book_by_belverex
import ru.calvovel.android.R.id.tv_source_type_get_book_by_belverex
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.analytics.SubscriptionAnalytics
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.slider.BaseResizableBookMainTabViewHolder
import ru.calvovel.android.slider.ResizableBookResources

/**
 * Диалог, предлагающий получить книгу по абонементу
 */
class GetBookByBelverexDialog : BaseDialogFragment() {

    override fun getLayoutResId(): Int = R.layout.dialog_get_book_by_belverex

    /**
     * Each dependency is resolved from the fragment's Koin scope on first access rather than at
     * construction, and the same instance is reused afterwards.
     */
    private val bookItemUseCaseLazy = lazy(SYNCHRONIZED) { getKoinScope().get<GetListBookItemUseCase>() }
    private val subscriptionAnalyticsLazy = lazy(SYNCHRONIZED) { getKoinScope().get<SubscriptionAnalytics>() }
    private val imageManagerLazy = lazy(SYNCHRONIZED) { getKoinScope().get<ImageManager>() }

    override fun init(savedInstanceState: Bundle?) {
        // getLong returns 0 when the arguments exist but lack the key; bookId is null only when no
        // arguments were set, in which case nothing is loaded.
        val bookId = arguments?.getLong(ARG_BOOK_ID_GET_BY_BELVEREX)

        view?.findViewById<ImageView>(iv_close_get_book_by_belverex)?.setOnClickListener {
            dismiss()
        }

        bookId?.let {
            // The block waits until the lifecycle is at least CREATED, and it is cancelled along
            // with the lifecycle scope.
            lifecycleScope.launchWhenCreated {
                // A null result from the use case leaves every view in its layout defaults;
                // isAdded guards against filling views after the dialog was detached while the
                // call was suspended.
                bookItemUseCaseLazy.value(it)?.let { book ->
                    if (isAdded) {
                        setupBookDisplay(book)
                        setupRatingDisplay(book)
                    }
                }
            }
        }
    }

    private fun setupBookDisplay(bookInfo: MiniBookDomain) {
        view?.findViewById<ImageView>(iv_cover_get_book_by_belverex)?.let {
            imageManagerLazy.value.loadAsync(bookInfo.coverUrl, it).into(it)
        }
        view?.findViewById<TextView>(tv_book_author_get_book_by_belverex)?.text = bookInfo.authors
        view?.findViewById<TextView>(tv_book_title_get_book_by_belverex)?.text = bookInfo.title

        view?.findViewById<Button>(btn_get_book_by_belverex_dialog)?.apply {
            setOnClickListener {

            }
        }

        // The helper turns the book data into a label text and a background drawable, both applied
        // to the same source-type view.
        val (type, background) =
            BaseResizableBookMainTabViewHolder.getLabelAndBackgroundForData(bookInfo, ResizableBookResources(requireContext()), true)

        view?.findViewById<TextView>(tv_source_type_get_book_by_belverex)?.background = background
        view?.findViewById<TextView>(tv_source_type_get_book_by_belverex)?.text = type

        // The draft marker shows only when the book is both a draft and audio; for example, a
        // draft that is not audio hides it.
        if (bookInfo.isDraft && bookInfo.isAudio) {
            view?.findViewById<TextView>(tv_draft_source_type_get_book_by_belverex)?.isVisible = true
        } else {
            view?.findViewById<TextView>(tv_draft_source_type_get_book_by_belverex)?.isVisible = false
        }
    }

    private fun setupRatingDisplay(bookInfo: MiniBookDomain) {
        val bookRating = bookInfo.rating.ratedAvg
        // The comparison holds for every float except NaN, so the second branch runs only when
        // ratedAvg is NaN.
        if ((bookRating == 0f) || (bookRating > 0f) || (bookRating < 0f)) {
            // Formats to one decimal place in the default locale, so 4.26 becomes "4.3", or "4,3"
            // under a comma-decimal locale.
            val rating = String.format("%.1f", bookRating)

            view?.findViewById<TextView>(tv_rate_get_book_by_belverex)?.text = rating
            view?.findViewById<TextView>(tv_rate_get_book_by_belverex)?.contentDescription =
                context?.getString(ru.calvovel.android.audio.R.string.book_card_rating_average_content_description, bookRating)
            view?.findViewById<TextView>(tv_rate_get_book_by_belverex)
                ?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231835, 0)
            view?.findViewById<TextView>(tv_count_rates_get_book_by_belverex)?.text = bookInfo.rating.ratingCount.toString()
        } else {
            // With no usable average, the rating text is cleared and the count view is hidden
            // instead of showing a number.
            view?.findViewById<TextView>(tv_rate_get_book_by_belverex)
                ?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231834, 0)
            view?.findViewById<TextView>(tv_rate_get_book_by_belverex)?.text = ""
            view?.findViewById<TextView>(tv_count_rates_get_book_by_belverex)?.isVisible = false
        }
    }

    companion object {
        /**
         * The key is prefixed with the class name to keep it distinct from other entries in the
         * arguments bundle.
         */
        private const val ARG_BOOK_ID_GET_BY_BELVEREX = "GetBookByBelverexDialog.ARG_BOOK_ID_GET_BY_BELVEREX"

        @JvmStatic
        fun newInstance(
            bookId: Long
        ) = GetBookByBelverexDialog().apply {
            arguments = bundleOf(
                ARG_BOOK_ID_GET_BY_BELVEREX to bookId
            )
        }
    }
}
