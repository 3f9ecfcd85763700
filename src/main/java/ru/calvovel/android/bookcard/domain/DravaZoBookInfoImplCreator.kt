/*
 * Adapts a DetailedBookDomain to the DravaZoBookInfo interface by returning an anonymous object
 * whose properties each read the matching field of the given domain object. Since every property
 * is a getter rather than a stored value, nothing is copied when the adapter is created; each read
 * goes to the source object at that moment.
 */
package ru.calvovel.android.bookcard.domain

import ru.calvovel.android.dravazo.domain.DravaZoBookInfo
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

class DravaZoBookInfoImplCreator {
    fun create(detailedBookDomain: DetailedBookDomain): DravaZoBookInfo {
        // The adapter keeps a reference to detailedBookDomain for as long as it lives, so any
        // change to a mutable field of the source would be visible through it.
        return object : DravaZoBookInfo {
            override val availBySubscr: Int
                get() = detailedBookDomain.availBySubscr
            override val bookGotBySubscr: Boolean
                get() = detailedBookDomain.bookGotBySubscr
            override val hubId: Long
                get() = detailedBookDomain.hubId
            override val inAppBasePrice: Float
                get() = detailedBookDomain.inAppBasePrice
            override val inAppPrice: Float
                get() = detailedBookDomain.inAppPrice
            /**
             * A null matchedArt on the source comes through as null here.
             */
            override val matchedArt: Long?
                get() = detailedBookDomain.matchedArt
            override val isAnyAudio: Boolean
                get() = detailedBookDomain.isAnyAudio
            override val isAvailable: Boolean
                get() = detailedBookDomain.isAvailable
            override val isIssuedFromLibrary: Boolean
                get() = detailedBookDomain.isIssuedFromLibrary
            override val isMine: Boolean
                get() = detailedBookDomain.isMine
            override val isPreordered: Boolean
                get() = detailedBookDomain.isPreordered
            override val isRequestedFromLibrary: Boolean
                get() = detailedBookDomain.isRequestedFromLibrary
            override val isTtsAudioBook: Boolean
                get() = detailedBookDomain.isTtsAudioBook
            override val isWebtoon: Boolean
                get() = detailedBookDomain.isWebtoon
        }
    }
}
