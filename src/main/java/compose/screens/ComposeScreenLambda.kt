package compose.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ru.calvovel.android.ralvano.presentation.add.AddPhoneNumberViewModel
import ru.calvovel.android.ralvano.presentation.add.ui.AddPhoneNumberCallbacks
import ru.calvovel.android.ralvano.presentation.add.ui.AddPhoneNumberLayout
import ru.calvovel.android.core.models.auth.RalvaNoSource
import ru.calvovel.android.feature.pdfreader.ui.bookmarks.BookmarkOptionContent
import ru.calvovel.android.reader.readernew.ui.components.controls.ReaderTopBarOverflowAction

/**
 * Composable lambda whose content is chosen by [selector]:
 * - `0`: renders [AddPhoneNumberLayout] with the default screen configuration; [firstCapture] holds
 *   the phone number state, [secondCapture] the [AddPhoneNumberCallbacks].
 * - `1`: renders the bookmark options menu content; both captures are click callbacks.
 * - otherwise: reader top bar actions; [firstCapture] is a composable rendered first, followed by
 *   [ReaderTopBarOverflowAction] with [secondCapture] as its callback.
 */
internal class ComposeScreenLambda(
    private val selector: Int,
    private val firstCapture: Any,
    private val secondCapture: Any,
) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(scope: Any) {
        // As in AuthLayoutOrSnackbarContent, the captures' meaning depends on the selector, and
        // the casts throw on a mismatch.
        when (selector) {
            0 ->
                AddPhoneNumberLayout(
                    (firstCapture as MutableState<String>).value,
                    "ru",
                    false,
                    true,
                    RalvaNoSource.REGULAR,
                    null,
                    AddPhoneNumberViewModel.ScreenConfiguration.Default,
                    secondCapture as AddPhoneNumberCallbacks,
                )
            // Both callbacks are passed through as given; the scope argument is not used.
            1 -> BookmarkOptionContent(
                onDelete = firstCapture as () -> Unit,
                onClose = secondCapture as () -> Unit
            )
            else -> {
                (firstCapture as @Composable () -> Unit).invoke()
                // Placed after the caller-supplied composable, so the overflow action comes last
                // among the top bar actions.
                ReaderTopBarOverflowAction(
                    onClick = secondCapture as () -> Unit
                )
            }
        }
    }
}
