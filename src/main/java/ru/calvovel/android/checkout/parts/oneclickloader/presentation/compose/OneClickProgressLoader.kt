/*
 * Renders a waiting indicator for the one-click flow: an animation, a title picked at random from
 * WaitingTitle, and a fixed subtitle, stacked and centered. OneClickProgressLoader places this
 * content inside OneClickLoaderContainer, while OneClickProgressLoaderContent can also be called
 * on its own, without the container.
 */
package ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.viewmodel.WaitingTitle
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * Takes no parameters, so callers cannot change what is shown.
 */
@Composable
internal fun OneClickProgressLoader() {
    OneClickLoaderContainer {
        OneClickProgressLoaderContent()
    }
}

@Composable
internal fun OneClickProgressLoaderContent() {
    // Chosen once and remembered, so the title stays the same across recompositions
    val title = remember { WaitingTitle.entries.random() }
    // Pads 24dp at the sides and 40dp at top and bottom; children are centered, and each Text also
    // fills the width with centered alignment, so wrapped lines stay centered.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 24.dp,
                vertical = 40.dp,
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        OneClickLoaderAnimation()
        LitresSpacer(height = 12.dp)
        // Since remember has no keys, a new random title is drawn only when this content leaves
        // and re-enters composition.
        Text(
            text = stringResource(id = title.titleRes()),
            modifier = Modifier.fillMaxWidth(),
            style = LitresTextStyles.title2,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.contentPrimary
        )
        LitresSpacer(height = 8.dp)
        // The subtitle is the same whichever title was chosen.
        Text(
            text = stringResource(id = ru.calvovel.android.strings.R.string.oneclick_loader_waiting_subtitle),
            modifier = Modifier.fillMaxWidth(),
            style = LitresTextStyles.bodyL,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.contentPrimary
        )
    }
}
