/*
 * Builds a single-choice card with one radio row for each PageTurnMode. Each row's selected flag
 * is derived from pageTurn, and its title and description are chosen by mode. A click reports the
 * chosen mode through onAction. The radio selection only moves after the handler updates pageTurn.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import ru.calvovel.android.audio.R
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.PageTurnMode
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.PageTurnSettings
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.SectionCard
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.SettingRadioRow

/**
 * Card with one radio row per page turn mode; a click sends SelectPageTurnMode.
 */
@Composable
internal fun PageTurnSection(
    pageTurn: State<PageTurnSettings>,
    onAction: (SettingsAction) -> Unit
) {
    // One radio row per page turn mode; each row recomposes only when its own selection flips.
    SectionCard(
        title = stringResource(R.string.reader_setting_page_turn_title),
    ) {
        Column {
            // Rows appear in the enum's declaration order. Both whens below are exhaustive
            // expressions, so adding a PageTurnMode entry fails to compile until it gets its own
            // title and description strings.
            PageTurnMode.entries.forEach { mode ->
                val selected = remember(pageTurn, mode) { derivedStateOf { pageTurn.value.mode == mode } }
                // Suppose the mode goes from TAP_ONLY to SWIPE_ONLY. Only those two rows' derived
                // flags change (true to false, and false to true), so the TAP_AND_SWIPE row keeps
                // its value. Clicking the row that is already selected still sends
                // SelectPageTurnMode.
                SettingRadioRow(
                    title = stringResource(
                        when (mode) {
                            PageTurnMode.TAP_AND_SWIPE -> R.string.reader_setting_page_turn_both_title
                            PageTurnMode.TAP_ONLY -> R.string.reader_setting_page_turn_tap_title
                            PageTurnMode.SWIPE_ONLY -> R.string.reader_setting_page_turn_swipe_title
                        }
                    ),
                    description = stringResource(
                        when (mode) {
                            // These cases must stay paired with the title cases above.
                            PageTurnMode.TAP_AND_SWIPE -> R.string.reader_setting_page_turn_both_description
                            PageTurnMode.TAP_ONLY -> R.string.reader_setting_page_turn_tap_description
                            PageTurnMode.SWIPE_ONLY -> R.string.reader_setting_page_turn_swipe_description
                        }
                    ),
                    selected = selected,
                    onClick = { onAction(SettingsAction.SelectPageTurnMode(mode)) }
                )
            }
        }
    }
}
