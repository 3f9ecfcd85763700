/*
 * AppCompat dialog that opens as soon as it is constructed and hosts Compose message content
 * chosen by the assisted ScreenshotAction. It provides the injected theme through
 * LocalFeedbackConfig. Finish and dismiss both call the optional onDismiss callback, or dismiss()
 * when that callback is null.
 */
package xyz.dramenia.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import ru.ixrenia.sdk.R

internal class ScreenshotMessagesDialog @AssistedInject constructor(
    feedbackActivityHelper: FeedbackActivityHelper,
    private val feedbackTheme: FeedbackTheme,
    @Assisted private val dialogType: ScreenshotAction,
    @Assisted private val onDismiss: (() -> Unit)?
) :
    AppCompatDialog(feedbackActivityHelper.getActivity(), R.style.FeedbackMessageDialogStyle) {

    /**
     * show() triggers onCreate during construction. The constructor properties are already
     * assigned before init blocks run, so onCreate can read feedbackTheme.
     */
    init {
        show()
    }

    @Composable
    fun OnComposeContent() {
        // remember keeps the same lambda across recompositions. With onDismiss null, both actions
        // close only this dialog.
        val dismissListener = remember { onDismiss ?: { dismiss() } }
        val onFinish = remember { onDismiss ?: { dismiss() } }
        MessagesContent.Content(
            dialogType,
            onFinishAction = onFinish,
            dismissListener = dismissListener
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = context
        val view = ComposeView(context)
        view.setContent {
            // The provider wraps the whole tree, so MessagesContent and its children can read the
            // theme.
            CompositionLocalProvider(LocalFeedbackConfig provides feedbackTheme) {
                OnComposeContent()
            }
        }
        attachOwners()
        setContentView(view)
    }
}
