/*
 * Builds the write-reply screen: a scaffold with a back-arrow top bar, a snackbar host, body
 * content and, at the bottom, a reply text field that appears only while the state is
 * WriteReplyForCommentData. The screen keeps no state of its own. Text, send-button availability
 * and events come from the caller, and each user action goes out through callbacks.pageCallbacks.
 * The focus requester is attached to the reply field, so it has a target only while that field is
 * composed.
 */
package ru.calvovel.android.reviews.ui.compose.reply

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.backgroundAccentNew
import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.reviews.R

@Composable
internal fun WriteReplyForCommentLayout(
    writeReplyForCommentUiState: WriteReplyForCommentUiState,
    uiEventState: State<WriteReplyForCommentUiEventState>,
    snackbarHostState: SnackbarHostState,
    focusRequester: FocusRequester,
    callbacks: WriteReplyForCommentCallbacks
) {
    // WriteReplyForCommentContent returns a function, which is called here with the scaffold's
    // padding values. This lays the body out clear of both the top bar and the bottom reply field.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { WriteReplyForCommentTopAppBar(onBackClick = callbacks.pageCallbacks.onDismiss) },
        bottomBar = {
            // The reply field exists only once the review is loaded.
            (writeReplyForCommentUiState as? WriteReplyForCommentUiState.WriteReplyForCommentData)?.let { data ->
            WriteReplyTextField(
                data.replyTextValue,
                data.isSendReplyButtonVisible,
                focusRequester,
                callbacks
            )
            }
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) }
    ) { paddingValues ->
        WriteReplyForCommentContent(
            uiState = writeReplyForCommentUiState,
            uiStateHolder = uiEventState,
            callbacks = callbacks
        )(paddingValues)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun WriteReplyForCommentTopAppBar(
    onBackClick: () -> Unit
) {
    TopAppBar(
        title = { Text(text = stringResource(id = R.string.write_review_title_write_reply)) },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = null
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.backgroundAccentNew,
            scrolledContainerColor = Color.Transparent,
            navigationIconContentColor = MaterialTheme.colorScheme.contentPrimary
        )
    )
}

/**
 * This is a controlled field: it shows only the TextFieldValue passed in, so typed text appears
 * only after onUpdateReviewTextValue feeds an updated value back into the state.
 */
@Composable
internal fun WriteReplyTextField(
    reviewText: TextFieldValue,
    canSendReview: Boolean,
    focusRequester: FocusRequester,
    callbacks: WriteReplyForCommentCallbacks
) {
    // Keyed on Unit, this runs once each time the field enters composition, not on every
    // recomposition. In the layout above, that happens when the state becomes
    // WriteReplyForCommentData.
    LaunchedEffect(key1 = Unit) {
        callbacks.pageCallbacks.onShootFirstUiEvents()
    }
    // The 16 dp side and 8 dp bottom padding sit outside the inset padding. navigationBarsPadding
    // consumes the bar inset first, so imePadding adds only the rest of the keyboard height. With
    // a 48 dp bar and a 300 dp keyboard, the bar adds 48 dp and imePadding adds the other 252 dp.
    OutlinedTextField(
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .padding(
                start = HorizontalPadding,
                top = 0.dp,
                end = HorizontalPadding,
                bottom = VerticalPadding
            )
            .navigationBarsPadding()
            .imePadding(),
        shape = RoundedCornerShape(CornerRadius),
        value = reviewText,
        onValueChange = { callbacks.pageCallbacks.onUpdateReviewTextValue(it) },
        trailingIcon = {
            IconButton(
                onClick = callbacks.pageCallbacks.onSendReplyClick,
                enabled = canSendReview
            ) {
                // This icon sits in a button that stays shown but is disabled while canSendReview
                // is false, so onSendReplyClick fires only when sending is allowed.
                Icon(
                    imageVector = Icons.Default.Send,
                    contentDescription = null
                )
            }
        },
        colors = OutlinedTextFieldDefaults.colors(
            unfocusedBorderColor = MaterialTheme.colorScheme.contentGray5,
            focusedBorderColor = MaterialTheme.colorScheme.contentGray5,
            disabledBorderColor = MaterialTheme.colorScheme.contentGray5
        ),
        maxLines = 6
    )
}

/**
 * These set the reply field's spacing and corner radius. Its border uses contentGray5 in every
 * state, so focus does not change it, and it grows to at most 6 lines before scrolling.
 */
private val HorizontalPadding = 16.dp
private val VerticalPadding = 8.dp
private val CornerRadius = 12.dp
