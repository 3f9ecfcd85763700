/*
 * Shows a subscription plan as a small chip by passing the given ChipType straight to LitresChip
 * at size S. The preview renders it in night mode inside PreviewLitresTheme.
 */
package ru.calvovel.android.subscription.litres.presentation.compose.view

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.calvovel.android.design.compose.components.ChipSize
import ru.calvovel.android.design.compose.components.ChipType
import ru.calvovel.android.design.compose.components.LitresChip
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme

@Composable
fun LitresSubscriptionPlanView(subscriptionPlan: ChipType) {
  LitresChip(
    chipSize = ChipSize.S,
    chipType = subscriptionPlan,
  )
}

@Composable
@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_YES)
fun LitresSubscriptionPlanLayoutPreview() {
  PreviewLitresTheme {
    // The preview uses whichever ChipType entry is declared first, so reordering the enum changes
    // what it shows.
    LitresSubscriptionPlanView(subscriptionPlan = ChipType.entries.first())
  }
}
