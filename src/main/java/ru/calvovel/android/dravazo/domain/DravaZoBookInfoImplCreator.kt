/*
 * Adapts a BookInfoDomain to the DravaZoBookInfo interface. The returned object keeps a reference
 * to the source and reads each value from it at access time rather than copying it. Only isMine
 * adds logic of its own; every other member passes the source value straight through.
 */
package ru.calvovel.android.dravazo.domain

import ru.calvovel.android.core.models.book.domain.BookInfoDomain

class DravaZoBookInfoImplCreator {
    fun create(detailedBookDomain: BookInfoDomain): DravaZoBookInfo {
        return object : DravaZoBookInfo {
            override val canPreorder: Boolean
                get() = detailedBookDomain.canPreorder
            override val inAppPrice: Float
                get() = detailedBookDomain.inAppPrice
            override val inAppBasePrice: Float
                get() = detailedBookDomain.inAppBasePrice
            override val isAvailableWithSubscription: Boolean
                get() = detailedBookDomain.isAvailableWithSubscription
            override val isAvailable: Boolean
                get() = detailedBookDomain.isAvailable
            override val isIssuedFromLibrary: Boolean
                get() = detailedBookDomain.isIssuedFromLibrary
            override val isRequestedFromLibrary: Boolean
                get() = detailedBookDomain.isRequestedFromLibrary
            override val isAutoSpeechGift: Boolean
                get() = detailedBookDomain.isAutoSpeechGift
            override val isDraft: Boolean
                get() = detailedBookDomain.isDraft
            // A draft that is not fully free counts as owned only in book state 1
            override val isMine: Boolean
                get() = if (detailedBookDomain.isDraft && !detailedBookDomain.isDraftFullFree) {
                    // Example: a paid draft with isMine true and myBookState 2 yields false, while
                    // the same draft with myBookState 1 yields true.
                    detailedBookDomain.isMine && detailedBookDomain.myBookState == 1
                } else {
                    // Books that are not drafts, and drafts that are fully free, use the source
                    // flag unchanged.
                    detailedBookDomain.isMine
                }
            override val isPreordered: Boolean
                get() = detailedBookDomain.isPreordered
            override val isTtsAudioBook: Boolean
                get() = detailedBookDomain.isTtsAudioBook
            override val isWebtoon: Boolean
                get() = detailedBookDomain.isWebtoon
            override val bookGotBySubscr: Boolean
                get() = detailedBookDomain.bookGotBySubscr
            override val isAnyAudio: Boolean
                get() = detailedBookDomain.isAnyAudio
            override val availBySubscr: Int
                get() = detailedBookDomain.availBySubscr
            /**
             * The source field is named alternativeTextArtId; it is exposed here as
             * alternativeTextBookId and may be null.
             */
            override val alternativeTextBookId: Long?
                get() = detailedBookDomain.alternativeTextArtId
            override val hubId: Long
                get() = detailedBookDomain.hubId

            /**
             * Delegates to the source's own method, so the rule behind this answer is defined in
             * BookInfoDomain rather than here.
             */
            override fun canBeObtainedWithoutPurchasingOrNotYetInSale(): Boolean =
                detailedBookDomain.canBeObtainedWithoutPurchasingOrNotYetInSale()
        }
    }
}
