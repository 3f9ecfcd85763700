/*
 * Lists the kinds of selection as a closed set: three cases without data, and two that carry a
 * book id or a URL.
 */
package ru.calvovel.android.collections.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Because the interface is sealed, a when over SelectionType can cover every case without an else
 * branch.
 */
@Parcelize
sealed interface SelectionType : Parcelable {

    @Parcelize
    data object Thematic: SelectionType

    @Parcelize
    data object Regular: SelectionType

    @Parcelize
    data object LandingSubscription: SelectionType

    @Parcelize
    data class BookCard(val bookId: Long): SelectionType

    @Parcelize
    data class ByUrl(val url: String) : SelectionType

}
