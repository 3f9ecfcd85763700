/*
 * Shows the empty order-history state: a centred title, a description and a button that calls
 * onGoToBooksButtonClicked. The block sits in a Column capped at 288 dp wide with its children
 * centred horizontally. Weighted spacers above and below share the free vertical space, so the
 * block sits above the middle rather than centred.
 */
package ru.calvovel.android.paper.orderhistory.presentation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LocalButtonShortState
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.LitresWeightSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.paper.R

@Composable
internal fun EmptyLayout(
    onGoToBooksButtonClicked: () -> Unit
) {
    Column(
        modifier = Modifier.widthIn(max = 288.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Paired with the weight-3 spacer at the bottom. For example, 400 dp of spare height would
        // go 100 dp above the title and 300 dp below the button.
        LitresWeightSpacer(16.dp, weight = 1f)
        Text(
            text = stringResource(R.string.paperbook_no_orders),
            style = LitresTextStyles.title2,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.contentPrimary,
        )
        LitresSpacer(height = 12.dp)
        Text(
            text = stringResource(R.string.paperbook_description),
            style = LitresTextStyles.bodyM,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.contentPrimary,
        )
        LitresSpacer(height = 24.dp)
        // LocalButtonShortState is true only inside this block. Only this button reads that value,
        // and buttons outside keep the surrounding one.
        CompositionLocalProvider(LocalButtonShortState provides true) {
            LitresButton(
                text = stringResource(id = R.string.paperbook_button_text),
                onClick = onGoToBooksButtonClicked
            )
        }
        LitresWeightSpacer(24.dp, weight = 3f)
    }
}
