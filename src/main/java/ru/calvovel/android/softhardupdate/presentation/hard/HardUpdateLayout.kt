package ru.calvovel.android.softhardupdate.presentation.hard

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import ru.calvovel.android.design.compose.components.LitresRootContainer
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme

@Composable
internal fun HardUpdateLayout(
    callback: HardUpdateCallback,
    uiState: HardUpdateUiState.Content
) {
    // Fills the whole screen so the bottom sheet is laid out over a full-size root.
    LitresRootContainer(modifier = Modifier.fillMaxSize()) {
        HardUpdateBottomSheet(
            content = uiState,
            callback = callback,
        )
    }
}

@Preview(
    uiMode = UI_MODE_NIGHT_NO,
)
@Preview(
    uiMode = UI_MODE_NIGHT_YES,
)
/**
 * Tablet previews in both orientations check that the sheet lays out on wide screens.
 */
@Preview(device = "spec:parent=pixel_tablet,orientation=portrait")
@Preview(device = "spec:parent=pixel_tablet,orientation=landscape")
@Composable
internal fun HardUpdateLayoutPreview() {
    PreviewLitresTheme {
        // Preview feeds literal strings through toStringResource, so no real content or network
        // image is needed.
        HardUpdateLayout(
            callback = HardUpdateCallback.stubForPreview(),
            uiState = HardUpdateUiState.Content(
                logo = HardUpdateContent.Logo(
                    iconUrl = "placeholder url".toStringResource(),
                    scrollPlaceholderResId = UiKitR.raw.litres_preloader_light_composition
                ),
                title = "placeholder title".toStringResource(),
                description = "placeholder description".toStringResource(),
                btnText = "btn text".toStringResource()
            )
        )
    }
}
