/*
 * Singleton SingleLiveEvent carrying no data, whose toString gives its plain name.
 */
package ru.calvovel.android.bookcard.presentation

import ru.calvovel.android.core.mvvm.SingleLiveEvent

data object CloseBookCard : SingleLiveEvent {
    override fun toString(): String = "CloseBookCard"
}
