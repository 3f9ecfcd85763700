/*
 * Wraps a click handler into a composable slot whose look depends on mode. Mode 0 gives an icon
 * button showing the shared close icon. Any other value gives a small secondary LitresButton
 * labelled with the reload string.
 */
package ru.calvovel.android.solnovio.ui

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.strings.R

internal class SolnoVioActionLambda(private val onClick: () -> Unit, private val mode: Int) {

    /**
     * Built once per instance as a property, capturing onClick, so the same slot can be handed to
     * a host composable across recompositions.
     */
    val content: @Composable () -> Unit = {
        when (mode) {
            // Navigation button of the chapter comments top app bar
            0 -> IconButton(onClick = onClick, content = ComposableSingletons.lambda)
            // Reload button of the sequence reviews error layout
            else -> LitresButton(
                modifier = Modifier.wrapContentWidth(),
                buttonType = ButtonType.Secondary,
                size = ButtonSize.S,
                text = stringResource(R.string.reload),
                onButtonClick = onClick
            )
        }
    }
}
