/*
 * A singleton SingleLiveEvent with no data; listeners react only to its being sent.
 */
package ru.calvovel.android.bookcard.presentation.ui.quotes

import ru.calvovel.android.core.mvvm.SingleLiveEvent

data object SetLikeDislikeActionHappenedResult : SingleLiveEvent
