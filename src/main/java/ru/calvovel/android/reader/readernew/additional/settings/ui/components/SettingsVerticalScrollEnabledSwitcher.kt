/*
 * Renders a full-width settings row with the vertical-scroll label and a switch, both sending the
 * same toggle action. The current flag is derived from the page-turn settings state. A tap
 * anywhere on the row sends ToggleVerticalScroll with the negated flag, while the switch sends the
 * value it reports. Nothing is stored here, so the new value only shows once the caller updates
 * pageTurn.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.calvovel.android.audio.R
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.PageTurnSettings
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.SettingsSwitch
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors

@Composable
fun SettingsVerticalScrollEnabledSwitcher(
    modifier: Modifier = Modifier,
    pageTurn: State<PageTurnSettings>,
    onAction: (SettingsAction) -> Unit
) {
    // Keyed on the State object, so a new State instance rebuilds the derivation. derivedStateOf
    // limits recomposition to changes of isVertical rather than of any PageTurnSettings field.
    val isVerticalScrollEnabled by remember(pageTurn) {
        derivedStateOf {
            pageTurn.value.isVertical
        }
    }
    val locColors = LocalLitresReaderColors.current

    Row(modifier = modifier
        .fillMaxWidth()
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null
        ) {
            // Sends the opposite of the current value: with the flag false, the row sends
            // ToggleVerticalScroll(true). indication = null shows no ripple on the row.
            onAction(
                SettingsAction.ToggleVerticalScroll(
                    !isVerticalScrollEnabled
                )
            )
        },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = stringResource(R.string.reader_settings_vertical_scroll),
            color = locColors.primary,
            style = LitresTextStyles.bodyL,
            overflow = TextOverflow.Ellipsis
        )
        Spacer(Modifier.width(12.dp))
        SettingsSwitch(
            checked = isVerticalScrollEnabled,
        ) {
            // `it` is the checked value the switch reports.
            onAction(SettingsAction.ToggleVerticalScroll(it))
        }
    }
}
