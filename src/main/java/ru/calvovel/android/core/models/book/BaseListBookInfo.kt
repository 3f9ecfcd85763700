/*
 * Extends the shared book model with list-only data: a current progress value, a synced-book link,
 * promo placement fields, a draft free flag and an adult-content flag. Most constructor parameters
 * go straight through to BookInfo, and only the extra ones are kept here. Equality and hashing
 * reuse BookInfo's versions and add currentProgress alone.
 */
package ru.calvovel.android.core.models.book

import ru.calvovel.android.core.models.Bookmark

abstract class BaseListBookInfo(
    hubId: Long,
    title: String?,
    authors: String?,
    bookInAppName: String?,
    bookPrice: Float,
    bookBasePrice: Float,
    coverUrl: String?,
    addedString: String?,
    bookRating: BookRating,
    readPercent: Int?,
    drmType: Int,
    free: Boolean,
    inGifts: Boolean,
    validTill: String?,
    libraryAvailability: String?,
    canPreorder: Boolean,
    available: Int?,
    availableDate: String?,
    progress: Progress,
    myBookState: Int?,
    preorderSubscr: Int?,
    bookType: Int,
    customBook: Boolean,
    coverWidth: Int,
    coverHeight: Int,
    alien: Int,
    availBySubscr: Int,
    listenPosition: Bookmark,
    duration: Long,
    loadingState: Int,
    lastUpdate: String?,
    genres: String?,
    bookGotBySubscr: Boolean,
    bookInAppPrice: Float,
    inAppBasePrice: Float,
    bookAvailableByBelverex: Boolean,
    bookAvailableForFourBookCollection: Boolean,
    rating: Float,
    completeStatus: Int,
    belverexExclusive: Int,
    open val currentProgress: Long,
    marketingLabel: MarketingLabel?,
    availableWithSubscription: Boolean,
    libraryVerdict: String?,
    libraryApproved: String?,
    libraryRejectedReason: String?,
    open val syncedBook: SyncedBook?,
    private val promoArt: Boolean,
    open val promoMarking: String?,
    open val promoId: Int,
    open val matchedArt: Long?,
    open val promoAdvArtId: Int,
    open val promoArtPosition: Int,
    open val promoPlatform: String?,
    private val draftFullFree: Boolean?,
    discountPrice: Float?,
    discountPercent: Int?,
    private val adultContent: Boolean
) : BookInfo(
    hubId,
    title,
    authors,
    bookInAppName,
    bookPrice,
    bookBasePrice,
    coverUrl,
    addedString,
    bookRating,
    readPercent,
    drmType,
    free,
    inGifts,
    validTill,
    libraryAvailability,
    canPreorder,
    available,
    availableDate,
    progress,
    myBookState,
    preorderSubscr,
    bookType,
    customBook,
    coverWidth,
    coverHeight,
    alien,
    availBySubscr,
    listenPosition,
    duration,
    loadingState,
    lastUpdate,
    genres,
    bookGotBySubscr,
    bookInAppPrice,
    inAppBasePrice,
    bookAvailableByBelverex,
    bookAvailableForFourBookCollection,
    rating,
    completeStatus,
    belverexExclusive,
    marketingLabel,
    availableWithSubscription,
    libraryVerdict,
    libraryApproved,
    libraryRejectedReason,
    discountPrice,
    discountPercent,
    adultContent
) {

    // Nullable, so a missing value stays null here instead of reading as false.
    open val isDraftFullFree: Boolean?
        get() = draftFullFree

    open val isPromoArt: Boolean
        get() = promoArt

    // True only when syncedBook exists and its audio id or its text id equals this book's hubId. A
    // null syncedBook gives false.
    fun isSynchronizedWithAnotherBookType() =
        syncedBook?.let { it.syncedAudioBookId == hubId || it.syncedTextBookId == hubId } ?: false
    // Returns this class's own copy of adultContent, which is the same constructor value that is
    // also passed up to BookInfo.
    override fun isAdultContent(): Boolean {
        return adultContent
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseListBookInfo) return false
        // The parent check already rejects anything that is not a BookInfo and compares all of its
        // listed fields, so only currentProgress is left to compare. The promo fields and
        // syncedBook never affect equality.
        if (!super.equals(other)) return false

        if (currentProgress != other.currentProgress) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Mixes currentProgress into the parent hash by addition. Both parts come from fields that
        // equals compares, so equal objects still hash alike.
        result = currentProgress.hashCode() + result
        return result
    }
}
