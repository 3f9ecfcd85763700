package ru.calvovel.android.analytic.manager.events

import ru.calvovel.android.core.models.analytic.AnalyticArtType

/**
 * Data model which represents analytic value produced by book reader
 *
 * @property bookId is [Long] unique book ID;
 * @property trialFlag is trial status;
 * @property readingPercent is [Int] reading progress in percents;
 * @property pages is [Int] pages amount;
 * @property hits is [Long] book score in hits;
 * @property artType is custom type for book;
 * @property isFree is free status for book;
 * @property myArtStatus is status in user's library;
 * @property isAvailWithSubscr flag which represents if book is available with subscription;
 * @property isSubscrArt flag which represents if book is subscription art;
 * @property isLibraryBook flag which represents if book is library book;
 * @property isDrm flag which represents if book is drm-protected;
 * */
data class ReaderConsumptionAnalyticData(
    val bookId: Long,
    val trialFlag: Boolean,
    val readingPercent: Int,
    val pages: Int,
    val hits: Long = 0,
    val artType: AnalyticArtType,
    val isFree: Boolean,
    val myArtStatus: Int,
    val isAvailWithSubscr: Boolean,
    val isSubscrArt: Boolean,
    val isLibraryBook: Boolean,
    val isDrm: Boolean,
)
