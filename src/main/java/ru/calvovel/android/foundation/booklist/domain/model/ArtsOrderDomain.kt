package ru.calvovel.android.foundation.booklist.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sort order of an art list; [queryValue] is sent as the "o" query parameter.
 */
@Parcelize
enum class ArtsOrderDomain(val queryValue: String) : Parcelable {
    ASCENDING("order_in_series_asc"),
    DESCENDING("order_in_series_desc"),
    NEWEST("new"),
    POPULAR("popular"),
    SERIES_ASC("order_in_series_asc")
}
