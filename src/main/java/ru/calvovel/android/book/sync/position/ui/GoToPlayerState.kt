/*
 * Sealed states for going to the player: Default, Loading, Enabled carrying the book, or Error
 * carrying a string resource id.
 */
package ru.calvovel.android.book.sync.position.ui

import androidx.annotation.StringRes
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

sealed interface GoToPlayerState {

    object Default : GoToPlayerState

    object Loading : GoToPlayerState

    data class Enabled(val book: BookInfoDomain) : GoToPlayerState

    data class Error(@StringRes val code: Int) : GoToPlayerState

}
