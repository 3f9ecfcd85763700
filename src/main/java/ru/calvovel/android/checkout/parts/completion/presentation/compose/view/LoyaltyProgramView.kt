/*
 * Shows the loyalty-program block on the checkout completion screen. LoyaltyProgramView picks a
 * layout from the model's variant. EarnedBonusesView shows the earned bonus count. JoinView shows
 * a button that passes clicks to the model's phone-number callback. Both layouts use
 * CongratulationBlockView with the same accent color and heart icon.
 */
package ru.calvovel.android.checkout.parts.completion.presentation.compose.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.checkout.parts.completion.presentation.model.LoyaltyProgramUiModel
import ru.calvovel.android.design.compose.color.accentPurpleContent
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.CongratulationBlockView
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
fun LoyaltyProgramView(loyaltyProgram: LoyaltyProgramUiModel) {
    // Used as a statement, so any variant that neither branch matches draws nothing.
    when (loyaltyProgram) {
        is LoyaltyProgramUiModel.EarnedBonuses -> {
            EarnedBonusesView(loyaltyProgram.amount)
        }

        is LoyaltyProgramUiModel.JoinToProgram -> {
            JoinView(loyaltyProgram.onAddPhoneNumberClick)
        }
    }
}

@Composable
fun EarnedBonusesView(amount: Int) {
    when {
        // Zero or negative amounts take no branch and emit no UI. For example, amount 0 shows
        // nothing, while amount 5 shows the block.
        amount > 0 -> {
            // count selects the plural form and the trailing amount fills the title's placeholder,
            // so 5 yields the form for 5 with the number 5 in it.
            CongratulationBlockView(
                title = pluralStringResource(
                    id = R.plurals.checkout_completion_loyalty_earned_bonuses_title,
                    count = amount,
                    amount
                ),
                color = MaterialTheme.colorScheme.accentPurpleContent,
                iconRes = ru.calvovel.android.dravazo.R.drawable.ic_loyalty_heart_two_circles,
            ) {
                Text(
                    text = stringResource(R.string.checkout_completion_loyalty_earned_bonuses_subtitle),
                    style = LitresTextStyles.bodyM,
                    color = MaterialTheme.colorScheme.contentPrimary
                )
            }
        }
    }
}

@Composable
private fun JoinView(onAddPhoneNumberClick: () -> Unit) {
    CongratulationBlockView(
        title = stringResource(R.string.checkout_completion_loyalty_cashback),
        color = MaterialTheme.colorScheme.accentPurpleContent,
        iconRes = ru.calvovel.android.dravazo.R.drawable.ic_loyalty_heart_two_circles,
    ) {
        // Puts 8dp between the block's title and the button.
        Spacer(modifier = Modifier.height(8.dp))
        // The button spans the block's full width and is at least 40dp tall. A click calls the
        // callback from the JoinToProgram model unchanged.
        LitresButton(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 40.dp),
            type = ButtonType.Secondary,
            size = ButtonSize.M,
            onClick = onAddPhoneNumberClick,
            text = stringResource(R.string.checkout_completion_loyalty_join_cta)
        )
    }
}
