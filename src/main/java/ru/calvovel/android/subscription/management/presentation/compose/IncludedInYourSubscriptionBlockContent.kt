/*
 * Renders the block describing what a subscription includes: a body text, a secondary go-to-books
 * button and, optionally, an orange hint below it. The body wording depends on whether a plan is
 * known, and showHint controls both whether the hint appears and the button's fixed-height flag,
 * so those two settings always change together.
 */
package ru.calvovel.android.subscription.management.presentation.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.accentOrangeContent
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType

class IncludedInYourSubscriptionBlockContent(
    val plan: SubscriptionPlanUiType?,
    val showHint: Boolean,
    val onGoToBooksClick: () -> Unit
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(columnScope: ColumnScope) {
        with(columnScope) {
            // With no plan a fixed generic body is shown; otherwise the plan's description
            // resource is formatted with its formattedCount as the argument. Binding plan to a
            // local gives the else branch a non-null value to read from.
            val bodyText =
                when (val plan = plan) {
                    null ->
                        stringResource(
                            R.string.subscription_management_included_body
                        )
                    else ->
                        stringResource(
                            plan.includedUiModel.description,
                            plan.includedUiModel.formattedCount
                        )
                }
            Text(
                text = bodyText,
                color = MaterialTheme.colorScheme.contentPrimary,
                style = LitresTextStyles.bodyL
            )
            LitresSpacer(size = 16.dp)
            // Fixed height is turned off exactly when the hint is shown: showHint = true gives
            // useFixedHeight = false, followed by a 16dp gap and the hint text; showHint = false
            // keeps the fixed height and ends the block here.
            LitresButton(
                text = stringResource(R.string.subscription_management_included_gotobooks_button_text),
                type = ButtonType.Secondary,
                onClick = onGoToBooksClick,
                useFixedHeight = showHint.not()
            )
            if (showHint) {
                LitresSpacer(size = 16.dp)
                Text(
                    text = stringResource(R.string.subscription_management_included_hint),
                    color = MaterialTheme.colorScheme.accentOrangeContent,
                    style = LitresTextStyles.bodyM
                )
            }
        }
    }
}
