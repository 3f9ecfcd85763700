/*
 * Shows a screen for writing a reply to a comment, wiring its view model's state and one-off
 * events into the layout. The screen builds a single callback bundle from view model and navigator
 * methods and passes it to the layout. HandleUiEvents watches the event state and reports each
 * event back through onUiEventConsumed once it has been handled. The snackbar host and focus
 * requester are created here and shared by the event handler and the layout.
 */
package ru.calvovel.android.reviews.ui.compose.reply

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.design.compose.snackbar.LitresSnackbarVisual
import ru.calvovel.android.reviews.ui.compose.item.ReviewItemCallbacks

@Composable
fun WriteReplyForCommentScreen(
    infoScreen: ComposeScreen.WriteReplyForCommentScreen,
    composeFeatureNavigator: ComposeFeatureNavigator,
    model: WriteReplyForCommentViewModel = koinViewModel { parametersOf(infoScreen) }
) {
    val state by model.writeReplyForCommentUiState.collectAsState()
    // The event state is kept as a State object rather than delegated, so HandleUiEvents can read
    // it inside snapshotFlow.
    val uiEventState = model.events.collectAsState()

    // Remembered so the same host and requester survive recomposition; the handler and the layout
    // must act on the same instances.
    val snackbarHostState = remember { SnackbarHostState() }
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Keyed on model and navigator, so the method references are rebuilt only when either changes.
    val callbacks = remember(model, composeFeatureNavigator) {
        WriteReplyForCommentCallbacks(
            pageCallbacks = WriteReplyForCommentPageCallbacks(
                onDismiss = composeFeatureNavigator::popBackStackOrClose,
                onReloadClick = model::reloadReview,
                onUpdateReviewTextValue = model::updateReviewTextValue,
                onSendReplyClick = model::sendReply,
                onShootFirstUiEvents = model::shootFirstUiEvents,
                onUiEventConsumed = model::uiEventConsumed
            ),
            reviewItemCallbacks = ReviewItemCallbacks(
                onReportClick = model::reportReview,
                onHideUserReviews = model::hideUserReviews,
                onExpandClick = model::handleOnExpandClick,
                onChangeCanTextExpand = model::handleCanTextExpandInReview,
                onLikeClick = model::likeReview,
                onDislikeClick = model::dislikeReview,
                onReplyClick = model::replyReview,
                onMoreRepliesClick = model::showReplies,
                onOpenReviewWritingRulesClick = model::openReviewWritingRules
            )
        )
    }
    HandleUiEvents(
        uiEventState = uiEventState,
        pageCallbacks = callbacks.pageCallbacks,
        snackbarHostState = snackbarHostState,
        focusRequester = focusRequester,
        keyboardController = keyboardController
    )
    WriteReplyForCommentLayout(
        writeReplyForCommentUiState = state,
        uiEventState = uiEventState,
        snackbarHostState = snackbarHostState,
        focusRequester = focusRequester,
        callbacks = callbacks
    )
}

@Composable
fun HandleUiEvents(
    uiEventState: State<WriteReplyForCommentUiEventState>,
    pageCallbacks: WriteReplyForCommentPageCallbacks,
    snackbarHostState: SnackbarHostState,
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
) {
    // Read during composition because the coroutine below cannot access composition locals.
    val context = LocalContext.current

    // Keyed on Unit, so one collector starts when the screen enters composition and runs until it
    // leaves.
    LaunchedEffect(Unit) {
        // snapshotFlow emits only when the read value differs from the previous one, so repeated
        // identical events are not seen twice.
        snapshotFlow { uiEventState.value }.collect {
            when (it) {
                is WriteReplyForCommentUiEventState.ShowKeyboard -> {
                    // Focus comes first so the keyboard opens for the field bound to this
                    // requester.
                    focusRequester.requestFocus()
                    keyboardController?.show()
                }
                is WriteReplyForCommentUiEventState.ScrollToTheEnd -> {}
                is WriteReplyForCommentUiEventState.ErrorSnackbar -> {
                    // showSnackbar suspends until the snackbar is dismissed, so consumption and
                    // later events wait for it.
                    snackbarHostState.showSnackbar(
                        LitresSnackbarVisual(
                            message = context.getString(it.messageRes),
                        )
                    )
                }
                is WriteReplyForCommentUiEventState.None -> {}
            }
            // Runs for every emitted event, including None and ScrollToTheEnd, which do nothing
            // here.
            pageCallbacks.onUiEventConsumed()
        }
    }
}
