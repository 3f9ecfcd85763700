/*
 * Draws a search bar: a tinted full-width row with a search icon, an editable text field and a
 * clear button that appears only while there is text. LitresSearchField lays out the row and hands
 * its state and callbacks to SearchTextField, which keeps a local TextFieldValue so the caller
 * owns the text while the cursor selection stays local. Typed text goes out through onTextChanged
 * and is shown only once the caller passes it back in searchFieldState. The isKeyboardOpened flag
 * in the state drives focus and the soft keyboard, and three previews render empty, short and long
 * text.
 */
package ru.calvovel.android.commons.compose.components

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.R
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.color.contentOnSecondary
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ClickableIcon
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.LitresTheme

/**
 * Stateless row layout: all values come from searchFieldState and every user action goes out
 * through callback, so the caller must update the state for anything to change on screen.
 */
@Composable
fun LitresSearchField(
    searchFieldState: LitresSearchFieldState,
    placeHolderText: String,
    callback: LitresSearchFieldCallbacks,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.contentGray5),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        LitresSpacer(8.dp)
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_search_16),
            contentDescription = stringResource(id = R.string.search_title),
            modifier = Modifier
                .align(alignment = Alignment.CenterVertically)
                .padding(vertical = 14.dp),
            tint = MaterialTheme.colorScheme.contentOnSecondary
        )
        LitresSpacer(6.dp)
        // The field takes weight 1f inside this Row, so it fills whatever width the icon, spacers
        // and optional clear button leave.
        SearchTextField(
            searchFieldState = searchFieldState,
            placeHolderText = placeHolderText,
            callbacks = callback
        )
        LitresSpacer(6.dp)
        // The clear button only reports the click; the text empties only if the caller's
        // onClearIconClick sets searchFieldState.text to an empty string.
        if (searchFieldState.text.isNotEmpty()) {
            ClickableIcon(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(vertical = 10.dp),
                imageVector = ImageVector.vectorResource(R.drawable.ic_close_filled_24),
                contentDescription = stringResource(R.string.search_title),
                tint = MaterialTheme.colorScheme.accentBlueContent,
                onClick = callback.onClearIconClick
            )
            LitresSpacer(14.dp)
        }
    }
}

@Composable
fun RowScope.SearchTextField(
    searchFieldState: LitresSearchFieldState,
    placeHolderText: String,
    callbacks: LitresSearchFieldCallbacks
) {
    // Text set from outside (not typed by the user) puts the cursor at its end
    val selectLastTextPosition = remember(searchFieldState.isUserInput) { mutableStateOf(searchFieldState.isUserInput.not()) }
    // Remembered once with no key, so it survives recompositions and keeps the last cursor
    // selection; the SideEffect below keeps it in step with what was shown.
    val textFieldValueState = remember {
        mutableStateOf(TextFieldValue(
            text = searchFieldState.text
        ))
    }

    // The text always comes from searchFieldState, so an edit the caller does not echo back is
    // lost on the next recomposition. The selection is either the end of the text (for "test",
    // TextRange(4)) or the selection kept from the previous value.
    val textFieldValue = textFieldValueState.value.copy(
        text = searchFieldState.text,
        selection = if (selectLastTextPosition.value) TextRange(searchFieldState.text.length)
        else textFieldValueState.value.selection
    )

    // Runs after each successful composition, so the next composition copies its selection from
    // the value actually shown.
    SideEffect {
        textFieldValueState.value = textFieldValue
    }

    val lastTextValue = remember(searchFieldState.text) { mutableStateOf(searchFieldState.text) }

    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }

    // Keyed on isKeyboardOpened, so it runs on first composition and again on each change; a false
    // value hides the keyboard and drops focus even when the field never had it.
    LaunchedEffect(searchFieldState.isKeyboardOpened) {
        if (searchFieldState.isKeyboardOpened) {
            focusRequester.requestFocus()
        } else {
            keyboard?.hide()
            focusRequester.freeFocus()
            focusManager.clearFocus()
        }
    }

    // Any change, including a cursor move alone, turns off end-of-text placement so the user's
    // selection is kept from then on.
    BasicTextField(
        value = textFieldValue,
        onValueChange = {
            selectLastTextPosition.value = false
            textFieldValueState.value = it
            if (it.text != textFieldValue.text) {
                lastTextValue.value = it.text
                callbacks.onTextChanged(it.text)
            }
        },
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .weight(1f)
            .fillMaxWidth()
            .onFocusChanged {
                // Forwards every focus change, including those caused by requestFocus or
                // clearFocus in the effect above.
                callbacks.onFocusChanged(it)
            }
            .focusRequester(focusRequester)
            .padding(vertical = 11.dp),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { callbacks.onDone() }),
        textStyle = LocalTextStyle.current.copy(
            color = MaterialTheme.colorScheme.contentPrimary
        ),
        cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
        decorationBox = { innerTextField ->
            Box (contentAlignment = Alignment.CenterStart) {
                // The placeholder follows the caller's text, not the local value, so it stays
                // visible until the caller echoes the first typed character back.
                if (searchFieldState.text.isEmpty()) {
                    Text(text = placeHolderText)
                }
                // Drawn after the placeholder, so the cursor and text are layered on top of it
                // inside the Box.
                innerTextField()
            }
        }
    )
}

/**
 * Each preview renders twice, in night mode and in light mode with a background, using default
 * callbacks and an empty placeholder.
 */
@Composable
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Preview(showBackground = true)
fun LitresSearchFieldEmptyPreview() {
    LitresTheme {
        LitresSearchField(
            searchFieldState = LitresSearchFieldState(text = ""),
            callback = LitresSearchFieldCallbacks(),
            placeHolderText = ""
        )
    }
}

/**
 * Non-empty text also shows the clear button.
 */
@Composable
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Preview(showBackground = true)
fun LitresSearchFieldWithTextPreview() {
    LitresTheme {
        LitresSearchField(
            searchFieldState = LitresSearchFieldState(text = "test"),
            callback = LitresSearchFieldCallbacks(),
            placeHolderText = ""
        )
    }
}

/**
 * Longer text checks how the weighted field shares the row width with the clear button.
 */
@Composable
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Preview(showBackground = true)
fun LitresSearchFieldWithLongTextPreview() {
    LitresTheme {
        LitresSearchField(
            searchFieldState = LitresSearchFieldState(text = "English-language newspapers"),
            callback = LitresSearchFieldCallbacks(),
            placeHolderText = ""
        )
    }
}
