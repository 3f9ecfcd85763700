/*
 * A singleton SingleLiveEvent with no payload, so listeners react only to its arrival.
 */
package ru.calvovel.android.bookcard.presentation.reviews.list

import ru.calvovel.android.core.mvvm.SingleLiveEvent

data object SetLikeDislikeActionHappenedResult : SingleLiveEvent
