/*
 * Declares the review-status request and the flags read and set for the splash dialog and the
 * profile entry.
 */
package ru.calvovel.android.year.review.domain

interface YearReviewRepository {
    suspend fun requestUserReviewStatus()
    fun isReviewExistsForUser(): Boolean
    fun onProfileNotClosed(): Boolean
    fun dialogOnSplashIsNotShowed(): Boolean
    fun yearReviewDialogOnSplashShowed()
    fun closeYearReviewOnProfile()
}
