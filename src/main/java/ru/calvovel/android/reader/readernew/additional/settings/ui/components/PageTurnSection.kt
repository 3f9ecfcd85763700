package ru.calvovel.android.reader.readernew.additional.settings.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import ru.calvovel.android.audio.R
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.PageTurnSettings
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.SectionCard

/**
 * Card wrapper that passes the page turn state slices and the action callback to
 * PageTurnComposableContent.
 */
@Composable
internal fun PageTurnSection(
    pageTurn: State<PageTurnSettings>,
    onAction: (SettingsAction) -> Unit
) {
    // Splitting PageTurnSettings into three derived states lets the content recompose only for the
    // field that changed. The remember key replaces them when the pageTurn holder itself changes.
    val animationEnabled = remember(pageTurn) { derivedStateOf { pageTurn.value.enabled } }
    val turnDirection = remember(pageTurn) { derivedStateOf { pageTurn.value.turnDirection } }
    val pageTurnMode = remember(pageTurn) { derivedStateOf { pageTurn.value.mode } }

    SectionCard(
        title = stringResource(R.string.reader_setting_page_turn_title),
    ) {
        Column {
            PageTurnComposableContent(
                animationEnabled = animationEnabled,
                turnDirection = turnDirection,
                onAction = onAction,
                pageTurnMode = pageTurnMode
            )
        }
    }
}
