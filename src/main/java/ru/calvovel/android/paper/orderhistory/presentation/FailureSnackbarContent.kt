/*
 * Shows a failure message as snackbar host content. The host calls invoke with snackbar data, the
 * composer and change flags, and invoke passes all three to one composable lambda. That lambda
 * ignores its own argument and reads the current snackbar from the stored host state. The two
 * flags set the padding and width.
 */
package ru.calvovel.android.paper.orderhistory.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.snackbar.LitresSnackbar
import ru.calvovel.android.design.compose.snackbar.LitresSnackbarVisual

// Snackbar host content that renders the host's current snackbar, not the data it is invoked with.
class FailureSnackbarContent(
    @JvmField val snackbarHostState: SnackbarHostState,
    @JvmField val hasBottomBar: Boolean,
    @JvmField val limitWidth: Boolean,
) : (SnackbarData, Composer, Int) -> Unit {

    /**
     * Draws nothing while the host has no current snackbar, so a dismissed snackbar leaves no
     * empty space.
     */
    private val content: @Composable (SnackbarData) -> Unit = {
        val currentSnackbarData = snackbarHostState.currentSnackbarData
        if (currentSnackbarData != null) {
            // Throws ClassCastException for any other visuals type, so every snackbar shown
            // through this host must carry a LitresSnackbarVisual.
            val visual = currentSnackbarData.visuals as LitresSnackbarVisual
            // With a bottom bar each side gets 60 dp, otherwise 4 dp. A limited width caps the
            // snackbar at 360 dp; otherwise it fills the width left inside the padding.
            val modifier = Modifier
                .padding(horizontal = if (hasBottomBar) 60.dp else 4.dp, vertical = 12.dp)
                .then(if (limitWidth) Modifier.widthIn(max = 360.dp) else Modifier.fillMaxWidth())
            // Text comes from the same current snackbar, and error styling follows the visual's
            // isErrorMsg flag.
            LitresSnackbar(
                currentSnackbarData.visuals.message,
                modifier,
                isError = visual.isErrorMsg,
            )
        }
    }

    // A composable lambda is compiled to a function taking the composer and change flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(snackbarData: SnackbarData, composer: Composer, changed: Int) {
        (content as (SnackbarData, Composer, Int) -> Unit).invoke(snackbarData, composer, changed)
    }
}
