/*
 * Composable confirmation dialog for screenshot actions. It picks a title and message from string
 * resources by ScreenshotAction and then renders a button row built from the same action and both
 * callbacks. Neither callback is invoked here; they are only handed on to ScreenshotButtonsLambda.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.ixrenia.sdk.R

@Composable
fun ScreenshotMessagesDialog(
    dialogType: ScreenshotAction,
    negativeCallback: () -> Unit,
    positiveCallback: () -> Unit
) {
    ScreenshotMessagesDialogBox {
        when (dialogType) {
            // DeleteApp and DeleteGallery share the delete title and differ only in their message
            // text.
            ScreenshotAction.DeleteApp -> {
                TitleText(stringResource(id = R.string.feedback_screenshots_delete_title))
                ScreenshotMessage(
                    message = stringResource(id = R.string.feedback_screenshots_delete_message)
                )
            }

            ScreenshotAction.DeleteGallery -> {
                TitleText(stringResource(id = R.string.feedback_screenshots_delete_title))
                ScreenshotMessage(
                    message = stringResource(id = R.string.feedback_screenshots_delete_from_gallery_message)
                )
            }

            // Shown when the screenshot limit is reached; it uses its own title and message
            // resources.
            ScreenshotAction.CantAdd -> {
                TitleText(stringResource(id = R.string.feedback_screenshots_max_screenshot_number_title))
                ScreenshotMessage(
                    message = stringResource(id = R.string.feedback_screenshots_max_screenshot_number_message)
                )
            }
        }

        // The row is built after the when block, so it renders below the title and message for
        // every action.
        FeedbackScreenshotMessagesDialogButtonsRow(
            ScreenshotButtonsLambda(
                dialogType,
                negativeCallback,
                positiveCallback
            )
        )
    }
}
