/*
 * A single shared SingleLiveEvent instance that carries no data.
 */
package ru.calvovel.android.bookcard.presentation

import ru.calvovel.android.core.mvvm.SingleLiveEvent

object Close : SingleLiveEvent
