/*
 * Builds the empty-history screen: a width-capped, centred column with a title, a description and
 * one button that passes its click to the caller, framed by weighted spacers.
 */
package ru.calvovel.android.paperorderhistory.presentation.ui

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
@Suppress("MagicNumber")
fun EmptyLayout(onGoToBooksButtonClicked: () -> Unit) {
    // Width is capped at 288dp, so on wide screens the centred text wraps into a narrow block
    // instead of spanning the screen.
    Column(modifier = Modifier.widthIn(max = 288.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // This spacer has weight 1 and the one at the bottom has weight 3, so if free space is
        // shared by weight, the top gets a quarter and the block sits above centre.
        LitresWeightSpacer(weight = 1f, height = 16.dp)
        Text(
            text = stringResource(id = R.string.paperbook_no_orders),
            style = LitresTextStyles.title2,
            color = MaterialTheme.colorScheme.contentPrimary,
            textAlign = TextAlign.Center
        )
        LitresSpacer(height = 12.dp)
        Text(
            text = stringResource(id = R.string.paperbook_description),
            style = LitresTextStyles.bodyM,
            color = MaterialTheme.colorScheme.contentPrimary,
            textAlign = TextAlign.Center
        )
        LitresSpacer(height = 24.dp)
        // LocalButtonShortState is set to true only inside this block, so only this button sees it
        // and the rest of the screen keeps the outer value.
        CompositionLocalProvider(LocalButtonShortState provides true) {
            LitresButton(
                text = stringResource(id = R.string.paperbook_go_to_books),
                onClick = onGoToBooksButtonClicked
            )
        }
        LitresWeightSpacer(weight = 3f, height = 24.dp)
    }
}
