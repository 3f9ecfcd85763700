/*
 * Draws one subscription advantage line as a check icon followed by text in body style. The two
 * SubscriptionAdvantage overloads build the same row and differ only in where the text comes from:
 * a string resource id resolved during composition, or a ready string from the caller.
 */
package ru.calvovel.android.subscription.common.presentation.compose.view

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.subscription.common.R

@Composable
internal fun SubscriptionAdvantage(
    modifier: Modifier = Modifier,
    @StringRes textRes: Int,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // With Top alignment the icon sits at the top of the row, and the 2dp top padding moves it
        // down slightly relative to the text, which keeps it near the first line when the text
        // wraps.
        Icon(
            modifier = Modifier.padding(top = 2.dp),
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_check),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.getContentPrimary()
        )
        LitresSpacer(4.dp)
        // textRes must be a valid string resource id, because it is resolved with stringResource
        // on every composition.
        Text(
            text = stringResource(id = textRes),
            style = LitresTextStyles.bodyM,
            color = MaterialTheme.colorScheme.getContentPrimary()
        )
    }
}

@Composable
internal fun SubscriptionAdvantage(
    modifier: Modifier = Modifier,
    advantage: String,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            modifier = Modifier.padding(top = 2.dp),
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_check),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.getContentPrimary()
        )
        LitresSpacer(4.dp)
        // The caller's string is shown as given, with no resource lookup, in the same style and
        // colour as the resource overload.
        Text(
            text = advantage,
            style = LitresTextStyles.bodyM,
            color = MaterialTheme.colorScheme.getContentPrimary()
        )
    }
}
