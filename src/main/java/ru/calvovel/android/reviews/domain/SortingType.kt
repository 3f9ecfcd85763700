package ru.calvovel.android.reviews.domain

import androidx.annotation.StringRes
import ru.calvovel.android.strings.R

/** The order of a review list: [type] is the value of the API's order parameter. */
enum class SortingType(val type: String, @StringRes val labelRes: Int) {
    POPULARITY("popular", R.string.book_card_reviews_by_popular),
    NEWEST("new", R.string.book_card_reviews_by_newest)
}
