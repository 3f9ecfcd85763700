/*
 * Lays out the full-screen hard update page: a non-scrolling root container holds a width-capped,
 * centred column with the image, the title and description, and the primary and optional secondary
 * action. HardUpdateLayout accepts only the Content state, so the caller must pick that state out
 * first. The callback's onActionClick is passed unchanged to the action block, and previews render
 * the same layout with fixed strings.
 */
package ru.calvovel.android.softhardupdate.presentation.hard

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.core.models.softhardupdate.SoftHardUpdateActionDomain
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.LitresWeightSpacer
import ru.calvovel.android.softhardupdate.presentation.common.SoftHardUpdateActionBlock
import ru.calvovel.android.softhardupdate.presentation.common.SoftHardUpdateImage
import ru.calvovel.android.softhardupdate.presentation.common.SoftHardUpdateTextBock

import ru.calvovel.android.design.compose.components.LitresRootContainer
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme

@Composable
internal fun HardUpdateLayout(
    callback: HardUpdateCallback,
    uiState: HardUpdateUiState.Content
) {
    // fillMaxSize gives the root the whole screen height, which the two weighted spacers in the
    // body then share.
    LitresRootContainer(modifier = Modifier.fillMaxSize(), scrollable = false) {
        HardUpdateBottomSheet(
            content = uiState,
            callback = callback,
        )
    }
}

/**
 * The hard update body inside the root column: the picture and texts centred between two weighted
 * spacers, the actions at the bottom above the navigation bar, at most 376 dp wide.
 */
@Composable
private fun ColumnScope.HardUpdateBottomSheet(
    content: HardUpdateUiState.Content,
    callback: HardUpdateCallback,
) {
    // Modifier order matters: the navigation bar inset is applied outside the width cap and the 32
    // dp padding inside it, so on a wide tablet the content is at most 376 - 64 = 312 dp wide.
    Column(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.navigationBars)
            .align(Alignment.CenterHorizontally)
            .widthIn(max = 376.dp)
            .padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This spacer and the one before the actions both pass weight 1.0f, so leftover height is
        // split evenly, keeping the image and texts vertically centred while the actions sit at
        // the bottom.
        LitresWeightSpacer(32.dp, 1.0f)
        SoftHardUpdateImage()
        LitresSpacer(32.dp)
        SoftHardUpdateTextBock(content.title, content.description)
        LitresWeightSpacer(32.dp, 1.0f)
        SoftHardUpdateActionBlock(content.primaryAction, content.secondaryAction, callback.onActionClick)
    }
}

/**
 * Four previews: light and dark night modes, plus a tablet in portrait and landscape to check the
 * 376 dp width cap.
 */
@Preview(
    uiMode = UI_MODE_NIGHT_NO,
)
@Preview(
    uiMode = UI_MODE_NIGHT_YES,
)
@Preview(device = "spec:parent=pixel_tablet,orientation=portrait")
@Preview(device = "spec:parent=pixel_tablet,orientation=landscape")
@Composable
internal fun HardUpdateLayoutPreview() {
    PreviewLitresTheme {
        // Preview feeds literal strings, so no real content or network image is needed.
        HardUpdateLayout(
            callback = HardUpdateCallback.stubForPreview(),
            uiState = HardUpdateUiState.Content(
                title = "placeholder title",
                description = "placeholder description",
                primaryAction = SoftHardUpdateActionDomain.Update(text = "btn text"),
                secondaryAction = null
            )
        )
    }
}
