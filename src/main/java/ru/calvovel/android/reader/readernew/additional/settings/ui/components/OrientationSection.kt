package ru.calvovel.android.reader.readernew.additional.settings.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import ru.calvovel.android.audio.R
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ReaderOrientationLock
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.SectionCard

@Composable
internal fun OrientationSection(
    orientation: State<ReaderOrientationLock>,
    onAction: (SettingsAction) -> Unit
) {
    // Recomputed only when the equality result flips, so content reading it skips unrelated
    // orientation changes.
    val horizontalDravaZo = remember(orientation) {
        derivedStateOf { orientation.value == ReaderOrientationLock.HORIZONTAL_ART_OFFER_SHOWN }
    }
    val showAdditionalOffer = remember(orientation) {
        derivedStateOf { orientation.value == ReaderOrientationLock.AUTO_PREFERRED }
    }
    // The option list depends on the current lock value, so it is derived from it rather than
    // fixed.
    val options = remember(orientation) {
        derivedStateOf { ReaderOrientationLock.availableForUi(orientation.value) }
    }
    SectionCard(
        title = stringResource(R.string.reader_settings_orientation)
    ) {
        OrientationSectionContent(horizontalDravaZo, onAction, showAdditionalOffer, options)
    }
}
