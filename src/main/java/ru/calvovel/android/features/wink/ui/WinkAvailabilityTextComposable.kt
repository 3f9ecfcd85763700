/*
 * Defines a reusable composable block that renders one string resource as body text in the theme's
 * primary content colour.
 */
package ru.calvovel.android.features.wink.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.features.wink.R

/**
 * The ColumnScope receiver means this block can only be invoked inside a Column or a slot that
 * takes this lambda type.
 */
internal val WinkAvailabilityTextComposable: @Composable ColumnScope.() -> Unit = {
    Text(
        text = stringResource(R.string.wink_will_be_available_as_long_as_subscribed),
        color = MaterialTheme.colorScheme.getContentPrimary(),
        style = LitresTextStyles.bodyM,
    )
}
