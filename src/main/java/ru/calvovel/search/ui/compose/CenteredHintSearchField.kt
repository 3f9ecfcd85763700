/*
 * Draws a single-line search input as a rounded pill whose search icon and hint sit centred until
 * the field is focused or holds text. CenteredHintSearchField owns the BasicTextField and keeps
 * its own focus flag. It passes that flag to InputLayout, which is used as the decoration box.
 * Text state is hoisted: the caller supplies value and onValueChange. The clear button goes
 * through the same callback and the shared FocusRequester. Each part carries a tag from
 * CenteredHintSearchFieldTestTags.
 */
package ru.calvovel.search.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.backgroundAccent
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentGray3
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R
import ru.calvovel.search.ui.compose.CenteredHintSearchFieldTestTags.SEARCH_FIELD_BTN_CLOSE_TAG
import ru.calvovel.search.ui.compose.CenteredHintSearchFieldTestTags.SEARCH_FIELD_EDIT_TEXT_TAG
import ru.calvovel.search.ui.compose.CenteredHintSearchFieldTestTags.SEARCH_FIELD_HINT_TEXT_TAG
import ru.calvovel.search.ui.compose.CenteredHintSearchFieldTestTags.SEARCH_FIELD_ICON_TAG
import ru.calvovel.search.ui.compose.CenteredHintSearchFieldTestTags.SEARCH_FIELD_ROOT_TAG

/**
 * The focusRequester passed in is attached to the text field here, and InputLayout reuses it to
 * refocus after clearing. onFocusChanged is forwarded on every focus change.
 */
@Composable
fun CenteredHintSearchField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onSearch: () -> Unit,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester,
) {
    // The controller can be null, so hiding the keyboard on search is skipped when none is
    // available.
    val keyboardController = LocalSoftwareKeyboardController.current
    // A local focus copy lets the decoration box switch layout. rememberSaveable keeps it across
    // recreation until the next focus event overwrites it.
    val isFocused = rememberSaveable  {mutableStateOf(false)}
    // Modifier order matters. The background is clipped to RoundedCornerShape(28), which is 28
    // percent of the smaller side, about 12.3dp at 44dp height. The padding comes after the
    // background, so it insets the text inside the pill. The IME Search action calls onSearch and
    // then hides the keyboard.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .testTag(SEARCH_FIELD_ROOT_TAG)
            .height(44.dp)
            .fillMaxWidth()
            .onFocusChanged {
                // Updates the local flag first, so the layout switches, then notifies the caller.
                isFocused.value = it.isFocused
                onFocusChanged(it.isFocused)
            }
            .clip(RoundedCornerShape(28))
            .background(
                MaterialTheme.colorScheme.backgroundAccent,
            )
            .padding(horizontal = 20.dp)
            .focusRequester(focusRequester),
        readOnly = false,
        textStyle = LitresTextStyles.bodyM.copy(
            color = MaterialTheme.colorScheme.contentPrimary,
            fontWeight = FontWeight.Medium
        ),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = {
            onSearch()
            keyboardController?.hide()
        }),
        singleLine = true,
        cursorBrush = SolidColor(MaterialTheme.colorScheme.accentBlueContent),
        decorationBox = { innerTextField ->
            InputLayout(isFocused.value, value, innerTextField, onValueChange, focusRequester)
        }
    )
}




/**
 * Lays out the icon, then either the hint or the inner text field, then an optional clear button.
 * Alignment follows isFocused only.
 */
@Composable
fun InputLayout(
    isFocused: Boolean,
    value: TextFieldValue,
    content: @Composable () -> Unit,
    onValueChange: (TextFieldValue) -> Unit,
    focusRequester: FocusRequester
) {
    // This is looked up separately so the clear button can reopen the keyboard.
    val localSoftwareKeyboardController = LocalSoftwareKeyboardController.current
    Row(
        modifier = Modifier.fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = if (isFocused) Arrangement.Start else Arrangement.Center
    ) {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.contentGray2,
            modifier = Modifier
                .testTag(SEARCH_FIELD_ICON_TAG)
        )

        Spacer(Modifier.width(6.dp))

        // The hint appears only while the field is both empty and unfocused, and then the inner
        // text field is not composed. An empty but focused field shows the cursor instead.
        if (value.text.isEmpty() && !isFocused) {
            Text(
                modifier = Modifier
                    .testTag(SEARCH_FIELD_HINT_TEXT_TAG),
                text = stringResource(R.string.search_store_title_new),
                color = MaterialTheme.colorScheme.contentGray2,
                style = LitresTextStyles.bodyM,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        }else{
            // weight(1f) fills the remaining width and pushes the clear icon to the end of the
            // row.
            Box(modifier = Modifier
                .weight(1f)
                .testTag(SEARCH_FIELD_EDIT_TEXT_TAG),
            contentAlignment = Alignment.TopStart ) {
                content()
            }
        }
        // The clear button depends only on text, not focus, so it also shows on an unfocused field
        // with content.
        if (value.text.isNotEmpty()) {
            Spacer(Modifier.width(6.dp))
            Icon(
                imageVector = ImageVector.vectorResource(ru.calvovel.android.design.R.drawable.ic_close_filled_24),
                contentDescription = "Clear",
                modifier = Modifier
                    .testTag(SEARCH_FIELD_BTN_CLOSE_TAG)
                    .size(20.dp)
                    .clickable {
                        // A new TextFieldValue("") also resets the selection. It goes through
                        // onValueChange, so the caller's state stays the source of truth.
                        onValueChange(TextFieldValue(""))
                        // This works because the same requester is attached to the text field in
                        // CenteredHintSearchField, so clearing keeps the user typing.
                        focusRequester.requestFocus()
                        localSoftwareKeyboardController?.show()
                    },
                tint = MaterialTheme.colorScheme.contentGray3
            )
        }
    }
}
