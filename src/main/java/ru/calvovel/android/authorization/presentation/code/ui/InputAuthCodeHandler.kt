/*
 * Holds two separate callback factories. InputAuthCodeHandler handles value changes for the code
 * field: it rewrites the selection so that one cell stays highlighted, stores the result in
 * codeState, and passes all-digit text within maxLength to setIsError. SliderBookClickAction opens
 * a book card for a slider tile and then records tap and open analytics, plus upsell analytics
 * when the source is Upsell.
 */
package ru.calvovel.android.authorization.presentation.code.ui

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.core.analytics.TrackAnalytics
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.di.provider.BookListListenersImpl
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.ui.fragments.booklists.getSourceInternalFromListName

fun InputAuthCodeHandler(
    customCursorFocus: State<TextRange>,
    code: String,
    maxLength: Int,
    setIsError: (String) -> Unit,
    codeState: MutableState<TextFieldValue>,
): (TextFieldValue) -> Unit {
    return { newValue ->
        val newText = newValue.text
        // A selection equal to customCursorFocus was set by tapping a cell, so it is kept. Any
        // other selection came from the keyboard or a drag and is recomputed.
        val nextSelection = if (newValue.selection != customCursorFocus.value) {
            // Если юзер водит выделением или редактирует код с помощью клавиатуры
            if (code.length > newText.length) {
                // Если юзер удаляет символы, ставим курсор на только что удаленное поле ввода
                newValue.selection
            } else {
                // Выделяем ячейку, на которой стоит курсор
                val start = newValue.selection.start
                // Typing into cell 2 of a 4-cell code moves the start to 3 and gives (3, 4).
                // Typing into the last cell gives a start of 4, clamped to (4, 4).
                TextRange(start, (start + 1).coerceAtMost(maxLength))
            }
        } else {
            newValue.selection
        }
        // The field state is updated before the check below, so text that fails the check is still
        // stored.
        codeState.value = newValue.copy(selection = nextSelection)
        // setIsError gets only text made entirely of digits whose length does not exceed
        // maxLength.
        if (TextUtils.isDigitsOnly(newText) && newText.length <= maxLength) {
            setIsError(newText)
        }
    }
}

fun SliderBookClickAction(
    item: ArtSliderTileItem,
    listName: CharSequence?,
    listeners: BookListListenersImpl,
    sourceInternal: SourceInternal?,
    position: Int,
): BaseNavigation.() -> Unit {
    return {
        val hubId = item.hubId
        // The tag is "slider_" followed by the list name, or null when there is no name. The
        // source falls back to getSourceInternalFromListName when sourceInternal is null.
        listeners.appNavigator.openBookCardFragment(
            hubId,
            false,
            item.isAudio,
            item.isAnyPodcast,
            listName?.let { String.format("slider_%s", it) },
            sourceInternal ?: getSourceInternalFromListName(listName?.toString()),
            item.isAdultContent,
        )
        // A null or empty list name is tracked as a genre-list tap rather than a list tap.
        if (!listName.isNullOrEmpty()) {
            Analytics.appAnalytics.trackTapBookFromList(hubId.toString(), listName.toString())
        } else {
            Analytics.appAnalytics.trackTapBookFromGenreList(hubId.toString())
        }
        val appAnalytics: TrackAnalytics = Analytics.appAnalytics
        // trackOpen runs on every click and passes an empty string when listName is null.
        appAnalytics.trackOpen(item.hubId, position, listName?.toString() ?: "")
        if (sourceInternal == SourceInternal.Upsell) {
            listeners.readerUpsaleAnalytics.trackOpenBookCardFromUpsale()
        }
    }
}
