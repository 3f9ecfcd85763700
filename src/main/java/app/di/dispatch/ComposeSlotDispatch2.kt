/*
 * Runs one of four composable slot bodies through a single two-argument function class. The
 * instance's kind selects the body, and captured supplies the object that body reads. Every branch
 * casts captured to the type its body needs and passes p1 and p2 to runComposable as the composer
 * and the change flags, so callers must pass them in that order. Kind 0 shows the loader sheet,
 * kind 1 an empty top bar, and kind 2 a close button. Any other kind reads a failure toast text
 * from a captcha state.
 */
package app.di.dispatch

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.dravazo.presentation.compose.shortenned.`ComposableSingletons$ShortennedFlowOfferListLayoutKt`
import ru.calvovel.android.dravazo.presentation.compose.shortenned.ShortennedFlowOfferListCallbacks
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.OneClickLoaderFragment
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose.OneClickLoaderSheet
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.features.yandexcaptcha.presentation.YandexCaptchaUiState
import ru.calvovel.android.sequence.ui.layout.EmptyTopAppBar
import ru.calvovel.android.sequence.ui.sequence.SequenceCallbacks

/** Composable slot lambdas sharing one class: [kind] picks the body, [captured] is the value it closes over. */
class ComposeSlotDispatch2(val captured: Any?, val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Each cast throws ClassCastException when captured does not match the kind's type. Every kind
     * other than 0, 1 or 2 falls to the else branch, so kind 7, for example, casts captured to a
     * captcha state.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // viewModel is read from the fragment during composition, so the sheet binds to whatever
        // view model the fragment holds at that moment.
        0 -> (captured as OneClickLoaderFragment).run {
                runComposable(p1, p2) { OneClickLoaderSheet(viewModel) }
            }
        1 -> (captured as SequenceCallbacks).run {
                runComposable(p1, p2) {
                    // The dismiss handler comes straight from the captured SequenceCallbacks; the
                    // top bar does not wrap it.
                    EmptyTopAppBar(onDismiss = onDismiss)
                }
            }
        // The close button uses the onCloseClick of the captured callbacks as its click handler.
        2 -> (captured as ShortennedFlowOfferListCallbacks).run {
                runComposable(p1, p2) {
                    Box(Modifier.fillMaxWidth()) {
                        // Modifiers apply in order: 8dp padding, then status bar insets inside it.
                        // With a 24dp status bar, the button sits 32dp below the top of the box
                        // and 8dp from its end edge.
                        IconButton(
                            onCloseClick,
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(8.dp)
                                .windowInsetsPadding(WindowInsets.statusBars),
                            colors = IconButtonDefaults.iconButtonColors(
                                containerColor = MaterialTheme.colorScheme.contentPrimary.copy(alpha = 0.1f),
                            ),
                            content = `ComposableSingletons$ShortennedFlowOfferListLayoutKt`.`lambda$-2034052522`,
                        )
                    }
                }
            }
        else -> (captured as State<YandexCaptchaUiState>).run {
                runComposable(p1, p2) {
                    // When failureToastText is null, getText is skipped and the slot returns null.
                    // Reading value during composition makes this slot recompose when the state
                    // changes.
                    value.failureToastText?.getText()
                }
            }
    }
}
