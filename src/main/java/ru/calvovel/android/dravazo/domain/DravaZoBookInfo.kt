/*
 * Describes a book's price, availability, subscription, library, draft and ownership state,
 * together with its hub id and an optional linked text book id, for the DravaZo domain code to
 * read.
 */
package ru.calvovel.android.dravazo.domain

interface DravaZoBookInfo {
    val canPreorder: Boolean
    val inAppPrice: Float
    val inAppBasePrice: Float
    val isAvailableWithSubscription: Boolean
    val isAvailable: Boolean
    val isIssuedFromLibrary: Boolean
    val isRequestedFromLibrary: Boolean
    val isAutoSpeechGift: Boolean
    val isDraft: Boolean
    val isMine: Boolean
    val isPreordered: Boolean
    val isTtsAudioBook: Boolean
    val isWebtoon: Boolean
    val bookGotBySubscr: Boolean
    val isAnyAudio: Boolean
    val availBySubscr: Int
    val alternativeTextBookId: Long?
    val hubId: Long
    fun canBeObtainedWithoutPurchasingOrNotYetInSale(): Boolean
}
