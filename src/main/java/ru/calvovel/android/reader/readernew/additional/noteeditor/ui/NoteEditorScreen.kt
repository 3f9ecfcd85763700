/*
 * Shows a full-screen Compose editor for writing a note on a quoted passage. NoteEditorScreen
 * collects the view model's state and passes it to the stateless NoteEditorScreenContent. That
 * content draws a header with cancel, title and done actions, then a scrollable area holding the
 * quote preview and the note field. Text edits go back to the view model, while cancel and done go
 * to the caller.
 */
package ru.calvovel.android.reader.readernew.additional.noteeditor.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.calvovel.android.audio.R
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reader.readernew.additional.noteeditor.presentation.NoteEditorViewModel
import ru.calvovel.android.reader.readernew.additional.noteeditor.presentation.NoteEditorViewState
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors
import ru.calvovel.android.reader.uikit.components.ReaderTextField

@Composable
fun NoteEditorScreen(
    viewModel: NoteEditorViewModel,
    onCancel: () -> Unit,
    onDone: () -> Unit
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new state recomposes the content.
    val state by viewModel.state.collectAsStateWithLifecycle()
    NoteEditorScreenContent(
        state = state,
        onTextChange = remember(viewModel) { viewModel::onTextChange },
        onCancel = onCancel,
        onDone = onDone
    )
}

/**
 * Every callback defaults to a no-op, so the content renders from a state alone.
 */
@Composable
fun NoteEditorScreenContent(
    state: NoteEditorViewState,
    onTextChange: (String) -> Unit = {},
    onCancel: () -> Unit = {},
    onDone: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    val colors = LocalLitresReaderColors.current
    val focusRequester = remember { FocusRequester() }
    // The Unit key runs this effect once, when the content enters composition. By then the
    // focusRequester modifier on the note field is attached, so requestFocus has a target.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colors.surface)
            .imePadding(),
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.reader_label_button_cancel),
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onCancel,
                ),
                style = LitresTextStyles.bodyL,
                color = colors.accent,
            )
            Text(
                text = pluralStringResource(R.plurals.book_card_quotes, 1),
                modifier = Modifier.weight(1f),
                style = LitresTextStyles.bodyL,
                color = colors.primary,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResource(R.string.ready_action),
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onDone,
                ),
                style = LitresTextStyles.bodyL,
                color = colors.accent,
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // Quote preview is capped at 4 lines with an ellipsis. softWrap is true, so long
            // paragraphs wrap at the right edge and count toward that cap.
            // The tint is the highlight color at 18% alpha, or the secondary color when the
            // quote has no highlight.
            Text(
                text = state.quoteText,
                modifier = Modifier
                    .padding(bottom = 12.dp)
                    .fillMaxWidth()
                    .background((state.highlightColor ?: colors.secondary).copy(alpha = 0.18f))
                    .padding(16.dp),
                maxLines = 4,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                style = LitresTextStyles.bodyM,
                color = colors.primary,
            )
            ReaderTextField(
                value = state.text,
                onValueChange = onTextChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .focusRequester(focusRequester),
                label = stringResource(R.string.selection_add_note_option),
            )
        }
    }
}
