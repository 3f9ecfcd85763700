/*
 * Renders the loyalty block on the checkout completion screen from a LoyaltyProgramUiModel.
 * LoyaltyProgramView chooses the composable for the model variant. EarnedBonusesView shows a
 * congratulation block with a pluralized bonus title, and JoinView shows a cashback block with a
 * join button. Both blocks use the same accent purple colour and icon.
 */
package ru.calvovel.android.checkout.completion.presentation.compose.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.completion.presentation.model.LoyaltyProgramUiModel
import ru.calvovel.android.design.compose.color.getAccentPurpleContent
import ru.calvovel.android.design.compose.components.CongratulationBlockView

@Composable
fun LoyaltyProgramView(
    loyaltyProgram: LoyaltyProgramUiModel,
) {
    // Covers both variants of the sealed interface, so a new variant has to be handled here before
    // this compiles.
    when (loyaltyProgram) {
        is LoyaltyProgramUiModel.EarnedBonuses -> EarnedBonusesView(amount = loyaltyProgram.amount)
        is LoyaltyProgramUiModel.JoinToProgram -> JoinView(loyaltyProgram.onAddPhoneNumberClick)
    }

}

@Composable
fun EarnedBonusesView(amount: Int) {
    // A zero or negative amount renders nothing at all, so the screen simply has no bonus block in
    // that case.
    if (amount > 0) {
        // The amount is passed both as the plural count and as the format argument. For example, 5
        // picks the plural form for 5 and inserts "5" into the title.
        CongratulationBlockView(
            text = pluralStringResource(
                id = R.plurals.checkout_completion_loyalty_earned_bonuses_title,
                count = amount,
                amount
            ),
            contentColor = MaterialTheme.colorScheme.getAccentPurpleContent(),
            iconId = R.drawable.ic_earned_bonuses,
            subContent = {
                TitleBlockValueText(
                    text = stringResource(R.string.checkout_completion_loyalty_see_details)
                )
            }
        )
    }
}


@Composable
fun JoinView(onAddPhoneNumberClick: () -> Unit) {
    CongratulationBlockView(
        text = stringResource(R.string.checkout_completion_loyalty_cashback),
        contentColor = MaterialTheme.colorScheme.getAccentPurpleContent(),
        iconId = R.drawable.ic_earned_bonuses,
        subContent = {
            Column {
                // A 1dp spacer sits above the button, which also gets its own 12dp top padding.
                Spacer(Modifier.height(1.dp))
                // Clicking the button only calls the callback taken from the JoinToProgram model.
                CustomButtonSecondary(
                    stringResource(R.string.pgc_loyalty_program_join_button),
                    modifier = Modifier.padding(top = 12.dp),
                    onClick = onAddPhoneNumberClick
                )
            }
        }
    )
}
