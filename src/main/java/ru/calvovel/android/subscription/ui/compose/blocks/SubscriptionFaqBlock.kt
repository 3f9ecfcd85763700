/*
 * Draws a full-width tappable row with the frequent-questions label on the left and a right arrow
 * on the right, and reports the tap as a FAQ landing action. The click handler and interaction
 * source are remembered, so recomposition reuses them.
 */
package ru.calvovel.android.subscription.ui.compose.blocks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.presentation.model.LandingAction

@Composable
fun SubscriptionFaqBlock(
    faqId: Int,
    onAction: (LandingAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // Passed with indication = null, so the row gives no visual press feedback; remembering it
    // keeps the same source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // faqId is sent as the bookMaxPrice argument of FaqClick; the lambda is rebuilt only when
    // faqId or onAction changes.
    val onClick = remember(faqId, onAction) { { onAction(LandingAction.FaqClick(bookMaxPrice = faqId)) } }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.subscription_frequent_questions),
            color = MaterialTheme.colorScheme.getContentPrimary(),
            style = LitresTextStyles.bodyL
        )
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_right_arrow_frequent_question),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.getContentPrimary()
        )
    }
}
