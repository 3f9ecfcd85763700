/*
 * Draws a rounded single-line search field whose hint sits centred until the field gains focus.
 * CenteredHintSearchField owns the text input and a focus-driven flag, enterInputStarted, and
 * passes both, with the current value, into InputLayout as its decoration box. InputLayout chooses
 * between the hint and the real input and shows a clear icon. Text edits, clearing and the IME
 * search key all go back to the caller through callbacks, so the caller holds the text.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextRange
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
import ru.calvovel.search.R

/**
 * Lays out the decoration: a search icon, then either the hint or the real input, then a clear
 * icon when there is text. onClear gets a replacement value instead of clearing anything itself.
 */
@Composable
private fun InputLayout(
    enterInputStarted: Boolean,
    value: TextFieldValue,
    innerTextField: @Composable () -> Unit,
    onClear: (TextFieldValue) -> Unit
) {
    // The hint stays centred until input starts, then the field is aligned to the start
    Row(
        modifier = Modifier.fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = if (enterInputStarted) Arrangement.Start else Arrangement.Center
    ) {
        // The icon has no content description, so accessibility services skip it as decoration.
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.contentGray2,
        )
        Spacer(modifier = Modifier.width(6.dp))
        // The hint needs both empty text and no focus. So unfocused text still shows the real
        // input, and a focused empty field shows the caret, not the hint.
        if (value.text.isEmpty() && !enterInputStarted) {
            Text(
                text = stringResource(R.string.search_store_title_new),
                color = MaterialTheme.colorScheme.contentGray2,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                style = LitresTextStyles.bodyM
            )
        }else{
            // The weight makes the input take the space left in the row, so the clear icon stays
            // at the end however long the text grows.
            Box(modifier = Modifier.weight(1f)) {
                innerTextField()
            }
        }
        // Hidden for empty text, so the icon only appears when there is something to clear.
        if (value.text.isNotEmpty()) {
            Spacer(modifier = Modifier.width(6.dp))
            // Tapping this passes an empty value with the caret at index 0. The caller treats it
            // as an ordinary edit, and focus is left as it was.
            Icon(
                imageVector = ImageVector.vectorResource(id = ru.calvovel.android.design.R.drawable.ic_close_filled_24),
                contentDescription = "Clear",
                tint = MaterialTheme.colorScheme.contentGray3,
                modifier = Modifier
                    .size(20.dp)
                    .clickable { onClear(TextFieldValue("", selection = TextRange(0))) }
            )
        }
    }
}

/**
 * Stateless for the text: value comes in and every edit, clears included, goes out through
 * onValueChange. Only the focus-driven layout flag is kept inside.
 */
@Composable
fun CenteredHintSearchField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onSearch: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Held with remember only, so it starts as false whenever this composable enters composition
    // again. It follows focus, not text: losing focus sets it back to false.
    var enterInputStarted by remember { mutableStateOf(false) }
    // Copies the shared body style, setting the primary content colour and medium weight so typed
    // text matches the hint's weight.
    val textStyle = LitresTextStyles.bodyM.copy(
        color = MaterialTheme.colorScheme.contentPrimary,
        fontWeight = FontWeight.Medium
    )
    // The modifier order matters: clip comes before background so the fill is rounded, and padding
    // comes last so it only insets the content.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        cursorBrush = SolidColor(MaterialTheme.colorScheme.accentBlueContent),
        modifier = modifier
            .height(44.dp)
            .fillMaxWidth()
            .onFocusChanged { fs ->
                enterInputStarted = fs.isFocused
                // The local flag is set first, then the caller is told, so both see the same focus
                // state.
                onFocusChanged(fs.isFocused)
            }
            .clip(RoundedCornerShape(28.dp))
            .background(MaterialTheme.colorScheme.backgroundAccent)
            .padding(horizontal = 20.dp),
        singleLine = true,
        textStyle = textStyle,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearch() }),

        decorationBox = { innerTextField ->
            InputLayout(
                enterInputStarted,
                value,
                innerTextField,
                onValueChange
            )
        }
    )
}
