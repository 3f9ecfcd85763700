/*
 * Draws a full-width section heading with a centered primary-colored title, 16dp side margins,
 * 32dp of space above and 12dp below, so it can sit directly between neighbouring blocks without
 * extra spacing.
 */
package ru.calvovel.android.subscription.ui.compose.blocks

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
fun SubscriptionBenefitTitleBlock(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 0.dp
            ),
        horizontalAlignment = Alignment.Start
    ) {
        LitresSpacer(32.dp)
        // fillMaxWidth makes the text span the column, so TextAlign.Center centers it across the
        // whole width despite the column's Start alignment.
        Text(
            text = stringResource(R.string.subscription_what_contains),
            modifier = Modifier
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.contentPrimary,
            textAlign = TextAlign.Center,
            style = LitresTextStyles.title2,
        )
        LitresSpacer(12.dp)
    }
}
