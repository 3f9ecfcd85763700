/*
 * Renders an error as a snackbar-style bar from an ErrorUiModel.Snackbar, with an optional title
 * over a description on the left and a tappable action text on the right. The caller places the
 * bar through modifier. Texts are string resource ids from the model, and taps go to its
 * onActionClick.
 */
package ru.calvovel.android.checkout.core.presentation.compose.common.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import ru.calvovel.android.checkout.core.presentation.compose.common.model.ErrorUiModel
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.contentOnAccent
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
fun ErrorUiModel.Snackbar.View(modifier: Modifier = Modifier) {

    // Modifier order matters here. The first 16dp padding is an outer margin outside the dark
    // rounded background, and the 24dp/20dp padding after background is inner spacing.
    // navigationBarsPadding keeps the bar clear of the system navigation bar.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(horizontal = 16.dp)
            .background(
                color = LitresColors.SatGray160,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(horizontal = 24.dp, vertical = 20.dp)
    ) {
        // weight(1f) gives the texts whatever width is left after the action label is measured, so
        // a long description wraps instead of pushing the action off the bar.
        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f)
        ) {
            // When the title is null, both the title and its 4dp spacer are skipped.
            title?.let {
                Text(
                    text = stringResource(id = it),
                    style = LitresTextStyles.bodyL,
                    color = MaterialTheme.colorScheme.contentOnAccent,
                    fontWeight = FontWeight.Medium
                )
                LitresSpacer(4.dp)
            }
            Text(
                text = stringResource(id = description),
                style = LitresTextStyles.bodyM,
                color = MaterialTheme.colorScheme.contentOnAccent,
                fontWeight = FontWeight.Normal
            )
        }
        // The action text is clickable with a null indication and a null interactionSource, so a
        // tap shows no ripple or press feedback.
        Text(
            text = stringResource(id = action),
            style = LitresTextStyles.bodyM,
            color = LitresColors.Blue60,
            fontWeight = FontWeight.Normal,
            modifier = Modifier
                .clickable(
                    interactionSource = null,
                    indication = null,
                    onClick = onActionClick
                )
        )
    }

}
