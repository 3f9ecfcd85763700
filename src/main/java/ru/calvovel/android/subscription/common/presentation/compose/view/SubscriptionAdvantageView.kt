/*
 * Draws one subscription advantage as a check icon followed by text in a row. The two overloads
 * share the same layout and differ only in whether the text comes from a string resource id or is
 * passed in as a ready string.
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
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.subscription.litres.R

/**
 * The text is looked up from textRes during composition; the check drawable comes from this
 * module's R, while textRes may be any string resource id.
 */
@Composable
fun SubscriptionAdvantage(modifier: Modifier = Modifier, @StringRes textRes: Int) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Top alignment keeps the icon beside the first line when the text wraps, and the 2 dp top
        // padding moves it down from the row's top edge.
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_check),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.contentPrimary,
            modifier = Modifier.padding(top = 2.dp)
        )
        LitresSpacer(4.dp)
        Text(
            text = stringResource(id = textRes),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.bodyM
        )
    }
}

/**
 * Same row as the resource-id overload, but the advantage string is shown as given, with no
 * lookup.
 */
@Composable
fun SubscriptionAdvantage(modifier: Modifier = Modifier, advantage: String) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_check),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.contentPrimary,
            modifier = Modifier.padding(top = 2.dp)
        )
        LitresSpacer(4.dp)
        Text(
            text = advantage,
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.bodyM
        )
    }
}
