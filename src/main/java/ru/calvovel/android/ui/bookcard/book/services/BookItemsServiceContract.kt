package ru.calvovel.android.ui.bookcard.book.services

import androidx.annotation.DrawableRes
import ru.calvovel.android.LitresApp
import ru.calvovel.android.R
import ru.calvovel.android.core.models.BaseBookInfo
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.reader.entities.ReaderTocItem
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.utils.analytics.AnalyticsHelper
import ru.calvovel.android.utils.isAllPaymentsEnabledForGpBuild

/**
 * Builds the action items of the book card for one kind of app (default, free, school).
 */
interface BookItemsService {

    fun buildBookItems(book: BookMainInfo, tocList: ArrayList<ReaderTocItem>): List<BookItem>

    fun getPlaceholderItems(isAudio: Boolean, isAnyPodcast: Boolean, title: String): List<BookItem>

    /**
     * The item that gets the sticky bottom button; index -1 (no listeners) when none is picked.
     */
    fun getPriorityItemListeners(
        bookMainInfo: BookMainInfo,
        list: List<BookItem>,
        delegate: BookItemsAdapter.StickyButtonDelegate,
        mainDelegate: BookItemsAdapter.Delegate
    ): PriorityBookItemInfo = PriorityBookItemInfo(-1, null, null)

    companion object {
        /**
         * The age badge of the book; 0 (no badge) for a missing age, and an unknown age is reported.
         */
        @DrawableRes
        fun getMinAgeDrawable(minAge: Int?, hubId: Long): Int = when (minAge) {
            null -> 0
            0 -> R.drawable.min_age_0
            6 -> R.drawable.min_age_6
            12 -> R.drawable.min_age_12
            16 -> R.drawable.min_age_16
            18 -> R.drawable.min_age_18
            21 -> R.drawable.min_age_21
            else -> {
                AnalyticsHelper.getInstance(LitresApp.getInstance()).trackUnexpectedMinAge(minAge.toString())
                0
            }
        }
    }
}

/**
 * The price the user pays: the in-app price when payments go through the store only, else the price.
 */
fun getActualPrice(book: BaseBookInfo): Float =
    if (!isAllPaymentsEnabledForGpBuild() && book.inAppName != null) book.inAppPrice else book.price

fun getActualBasePrice(book: BaseBookInfo): Float =
    if (!isAllPaymentsEnabledForGpBuild() && book.inAppName != null) book.inAppBasePrice else book.basePrice
