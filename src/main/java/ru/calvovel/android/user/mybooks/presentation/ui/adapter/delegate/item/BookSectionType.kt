/*
 * A sealed, parcelable set of section kinds: ten singleton objects plus Shelves, which carries two
 * ids and a title. Being Parcelable lets a section travel through a Bundle or saved state, and the
 * name property turns each kind into a fixed uppercase key.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class BookSectionType : Parcelable {
    /**
     * The when is exhaustive over the sealed class, so adding a subclass needs a new branch here;
     * every Shelves instance yields the same key whatever its ids.
     */
    val name: String get() = when (this) {
        InLibrary -> "IN_LIBRARY"
        Purchased -> "PURCHASED"
        ReadListen -> "READ_LISTEN"
        Read -> "READ"
        Downloaded -> "DOWNLOADED"
        Postponed -> "POSPONED"
        Cloud -> "CLOUD"
        Archive -> "ARCHIVE"
        BySubscription -> "BY_SUBSCRIPTION"
        Lists -> "LISTS"
        is Shelves -> "SHELVES"
    }
    @Parcelize
    data object InLibrary : BookSectionType()

    @Parcelize
    data object Purchased : BookSectionType()

    @Parcelize
    data object ReadListen : BookSectionType()

    @Parcelize
    data object Read : BookSectionType()

    @Parcelize
    data object Downloaded : BookSectionType()

    @Parcelize
    data object Postponed : BookSectionType()

    @Parcelize
    data object Cloud : BookSectionType()

    @Parcelize
    data object Archive : BookSectionType()

    @Parcelize
    data object BySubscription : BookSectionType()

    @Parcelize
    data object Lists : BookSectionType()

    /**
     * As a data class, equality and hashCode depend on localId, shelvesId and title together.
     */
    @Parcelize
    data class Shelves(
        val localId: Long,
        val shelvesId: Long,
        val title: String,
    ) : BookSectionType()
}
