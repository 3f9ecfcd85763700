/*
 * Composable body of a create-profile layout preview, called directly with the composer and the
 * change bits. The first argument to shouldExecute is false only when bit 4 is set and bit 0 is
 * clear. For example, 0b0001_0000 gives false, which lets a skipping composer reuse the previous
 * output. Otherwise the layout is drawn with fixed sample values: not loading, a sample login, no
 * message. The subscribe checkbox comes from the shared mutable state, and trace events bracket
 * the drawing while tracing runs.
 */
package profilepreview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import ru.calvovel.android.auth.presentation.login.profile.ui.AuthCreateProfileCallbacks
import ru.calvovel.android.auth.presentation.login.profile.ui.AuthCreateProfileLayout

internal class AuthCreateProfilePreviewContent(
    private val callbacks: AuthCreateProfileCallbacks,
    private val isChecked: MutableState<Boolean>,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changedInt: Int,
    ) {
        // Skips the content when the composer reports nothing has changed
        if (
            composer.shouldExecute(
                (changedInt and 0b0001_0001) != 0b0001_0000,
                changedInt and 0b0001,
            )
        ) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1200361351,
                    changedInt,
                    -1,
                    "ru.calvovel.android.auth.presentation.login.profile.ui.AuthCreateProfileLayoutPreview.<anonymous> (AuthCreateProfileLayout.kt:161)",
                )
            }
            // Reading isChecked.value here ties this group to that state, so toggling it
            // recomposes the preview with the new checkbox value.
            AuthCreateProfileLayout(
                isLoading = false,
                login = "login@mail.ru",
                isSubscribeChecked = isChecked.value,
                callbacks = callbacks,
                message = null,
                composer,
                0x6c36,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping to the group end keeps the previously drawn content in place instead of
            // removing it.
            composer.skipToGroupEnd()
        }
    }
}
