/*
 * Sealed root for like states; this package defines its loading, success and error cases.
 */
package ru.calvovel.android.ui.fragments.viewmodels

sealed class ReviewLikeStatus
