/*
 * Lays out the screen for writing a reply to a comment as a Material 3 Scaffold: a top bar, the
 * reply input in the bottom bar, a snackbar host and the main content. All of them are driven by
 * the same WriteReplyForCommentUiState and callbacks bundle. The text field reports each edit to
 * onUpdateReviewTextValue and keeps no text state of its own, so the caller must feed the updated
 * TextFieldValue back in. The FocusRequester passed to the layout is attached to the text field,
 * which lets the owner move focus into it.
 */
package ru.calvovel.android.sequence.ui.reviews.reply

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.contentGray5

/**
 * Only the content slot receives uiEventState. The reply input sits in the bottomBar slot, so
 * Scaffold places it below the content area.
 */
@Composable
fun WriteReplyForCommentLayout(
    writeReplyForCommentUiState: WriteReplyForCommentUiState,
    uiEventState: State<WriteReplyForCommentUiEventState>,
    snackbarHostState: SnackbarHostState,
    focusRequester: FocusRequester,
    callbacks: WriteReplyForCommentCallbacks,
) =
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            WriteReplyTopBarContent(
                callbacks = callbacks,
            )
        },
        bottomBar = {
            WriteReplyBodyContent(
                state = writeReplyForCommentUiState,
                requester = focusRequester,
                callbacks = callbacks,
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        },
        content = {
            WriteReplyContent(
                state = writeReplyForCommentUiState,
                callbacks = callbacks,
                uiEventState = uiEventState
            )
        },
    )

/**
 * The field grows to at most six lines before it scrolls. Its border stays the same gray whether
 * it is focused, unfocused or disabled.
 */
@Composable
fun WriteReplyTextField(
    value: TextFieldValue,
    isSendEnabled: Boolean,
    requester: FocusRequester,
    callbacks: WriteReplyForCommentCallbacks,
) {
    // Because the key is Unit, onShootFirstUiEvents runs once when the field enters composition
    // and is not restarted on recomposition. The effect is cancelled if the field leaves
    // composition.
    LaunchedEffect(Unit) { callbacks.pageCallbacks.onShootFirstUiEvents() }
    // navigationBarsPadding and imePadding keep the field above the system navigation bar and the
    // on-screen keyboard. The trailing send icon receives isSendEnabled together with the
    // callbacks.
    OutlinedTextField(
        value = value,
        onValueChange = { callbacks.pageCallbacks.onUpdateReviewTextValue(it) },
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(requester)
            .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
            .navigationBarsPadding()
            .imePadding(),
        trailingIcon = { WriteReplyTrailingIcon(isSendEnabled = isSendEnabled, callbacks = callbacks) },
        singleLine = false,
        maxLines = 6,
        shape = RoundedCornerShape(12.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = MaterialTheme.colorScheme.contentGray5,
            unfocusedBorderColor = MaterialTheme.colorScheme.contentGray5,
            disabledBorderColor = MaterialTheme.colorScheme.contentGray5,
        ),
    )
}
