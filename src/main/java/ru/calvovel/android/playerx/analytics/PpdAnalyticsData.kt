/*
 * Book and listening fields for analytics, in a data class so that equality, hashing and copy
 * cover every field.
 */
package ru.calvovel.android.playerx.analytics

data class PpdAnalyticsData(
    val bookId: Long,
    val trialFlag: Boolean,
    val listeningPercentage: Int,
    val bookType: BookType,
    val isFree: Boolean,
    val isSubscrArt: Boolean,
    val isLibraryBook: Boolean,
    val isAvailWithSubscr: Boolean,
    val isDrm: Boolean,
    val isAutoSpeechGift: Boolean,
    val myArtStatus: Int
)
