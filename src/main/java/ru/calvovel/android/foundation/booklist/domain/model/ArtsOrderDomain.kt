package ru.calvovel.android.foundation.booklist.domain.model

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.strings.R

/**
 * Sort order of an art list; [queryValue] is sent as the "o" query parameter and [label] names it
 * in the sorting lists.
 */
@Parcelize
enum class ArtsOrderDomain(val queryValue: String, @StringRes val label: Int) : Parcelable {
    ASCENDING("order_in_series_asc", R.string.book_card_older_first),
    DESCENDING("order_in_series_desc", R.string.book_card_reviews_by_newest),
    NEWEST("new", R.string.novelty_tab),
    POPULAR("popular", R.string.popular_tab),
    SERIES_ASC("order_in_series_asc", R.string.book_card_older_first)
}
