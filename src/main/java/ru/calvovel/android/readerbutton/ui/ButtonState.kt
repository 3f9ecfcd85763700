/*
 * Holds one immutable snapshot of a book's info and its optional action and download buttons;
 * every field defaults to null.
 */
package ru.calvovel.android.readerbutton.ui

import androidx.compose.runtime.Immutable
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.readerbutton.model.ActionButton
import ru.calvovel.android.readerbutton.model.DownloadBookButton

@Immutable
internal data class ButtonState(
    val bookInfoDomain: BookInfoDomain? = null,
    val actionButton: ActionButton? = null,
    val downloadButton: DownloadBookButton? = null,
)
