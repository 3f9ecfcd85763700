package ru.calvovel.android.reader.readernew.additional.settings.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import ru.calvovel.android.audio.R
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.MiscSettings
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.PageTurnSettings
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.SectionCard

/**
 * Combines page turn and misc settings into one control card. Both sources must stay State holders
 * for the derived reads below to work.
 */
@Suppress("LongMethod")
@Composable
internal fun ReadingControlSection(
    pageTurn: State<PageTurnSettings>,
    misc: State<MiscSettings>,
    onAction: (SettingsAction) -> Unit
) {
    // Each value comes from its own derivedStateOf, so a change to one misc or page-turn field
    // does not recompose readers of the others. Two of them come from pageTurn and two from misc,
    // and each remember is keyed on the holder it reads.
    val scrollState = remember(pageTurn) { derivedStateOf { pageTurn.value.scrollState } }
    val pageTurnType = remember(pageTurn) { derivedStateOf { pageTurn.value.pageTurnType } }
    val volumeKeysEnabled = remember(misc) { derivedStateOf { misc.value.volumeKeysEnabled } }
    val tapDispatcherState = remember(misc) { derivedStateOf { misc.value.tapDispatcherState } }

    SectionCard(
        title = stringResource(R.string.reader_settings_paging_type_title),
    ) {
        Column {
            ReadingControlComposableContent(
                pageTurnType = pageTurnType,
                scrollState = scrollState,
                volumeKeysEnabled = volumeKeysEnabled,
                tapDispatcherState = tapDispatcherState,
                onAction = onAction
            )
        }
    }
}
