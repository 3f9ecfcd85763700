/*
 * Renders the body of a tile for a plan change that is already scheduled: a description line, a
 * weighted spacer, then one small secondary button. The class is itself a composable
 * column-content function, so an instance can be handed to any slot expecting ColumnScope content;
 * its two fields are fixed at construction and read on each invoke.
 */
package ru.calvovel.android.subscription.management.presentation.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresWeightSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

class ChangePlanScheduledContent(
    val canChangePlan: Boolean,
    val onButtonClick: () -> Unit
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(columnScope: ColumnScope) {
        with(columnScope) {
            Text(
                text = stringResource(R.string.change_subscription_plan_planned_tile_description),
                style = LitresTextStyles.capture,
                color = MaterialTheme.colorScheme.contentPrimary
            )
            LitresWeightSpacer(8.dp, 1f)
            // canChangePlan only swaps the label between the change-plan text and the cancel text;
            // the same onButtonClick runs either way, so the caller must supply the action that
            // matches the label.
            val buttonText =
                if (canChangePlan) {
                    stringResource(R.string.change_subscription_plan_tile_button_text)
                } else {
                    stringResource(R.string.paperbook_cancel)
                }
            LitresButton(
                text = buttonText,
                size = ButtonSize.S,
                type = ButtonType.Secondary,
                onClick = onButtonClick
            )
        }
    }
}
