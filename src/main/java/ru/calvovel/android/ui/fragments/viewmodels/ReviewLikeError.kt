/*
 * Failure case of ReviewLikeStatus, holding an Int error value.
 */
package ru.calvovel.android.ui.fragments.viewmodels

data class ReviewLikeError(val error: Int) : ReviewLikeStatus()
