package compose.screens

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.calvovel.android.ralvano.presentation.add.AddPhoneNumberViewModel
import ru.calvovel.android.ralvano.presentation.add.ui.AddPhoneNumberCallbacks
import ru.calvovel.android.ralvano.presentation.add.ui.AddPhoneNumberLayout
import ru.calvovel.android.core.models.auth.RalvaNoSource
import ru.calvovel.android.design.compose.snackbar.LitresSnackbar

/**
 * Composable lambda whose content is chosen by [selector]:
 * - `0`: renders [AddPhoneNumberLayout] with country code `ru`, [RalvaNoSource.REGULAR] and the
 *   new screen configuration; [firstCapture] holds the phone number state, [secondCapture] the
 *   [AddPhoneNumberCallbacks].
 * - otherwise: renders a [LitresSnackbar] for the given [SnackbarData] with a close action;
 *   [firstCapture] is the [SnackbarHostState], [secondCapture] the [Modifier].
 */
internal class AuthLayoutOrSnackbarContent(
    private val selector: Int,
    private val firstCapture: Any,
    private val secondCapture: Any,
) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(arg: Any) {
        // The selector picks the branch once, at construction; captures must match it or the casts
        // throw.
        when (selector) {
            0 -> {
                // The value is read during composition, so changes to the state recompose the
                // layout.
                val phoneState = firstCapture as MutableState<String>
                val callbacks = secondCapture as AddPhoneNumberCallbacks
                // Positional arguments: the order must match the AddPhoneNumberLayout signature,
                // with country code ru and the New(true) configuration.
                AddPhoneNumberLayout(
                    phoneState.value,
                    "ru",
                    false,
                    true,
                    RalvaNoSource.REGULAR,
                    null,
                    AddPhoneNumberViewModel.ScreenConfiguration.New(true),
                    callbacks,
                )
            }
            else ->
                LitresSnackbar(
                    modifier = secondCapture as Modifier,
                    message = (arg as SnackbarData).visuals.message,
                    action = (firstCapture as SnackbarHostState).let { viewModel ->
                        Pair<() -> Unit, String>({ viewModel.currentSnackbarData?.dismiss() }, stringResource(ru.calvovel.android.strings.R.string.reader_label_close))
                    }
                )
        }
    }
}
