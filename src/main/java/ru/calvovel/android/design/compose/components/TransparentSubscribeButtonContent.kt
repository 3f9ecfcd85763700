/*
 * Maps the subscribe button state to its row content. While loading it shows a small spinner;
 * otherwise it shows a 24 dp icon, an 8 dp gap and a bold label. Not subscribed pairs the
 * subscribe icon with the subscribe action text, and subscribed pairs a check icon with the
 * unsubscribe action text. Label colour comes from the theme's contentOnAccent.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.R
import ru.calvovel.android.design.compose.color.contentOnAccent
import ru.calvovel.android.design.compose.components.TransparentSubscribeButtonState.Loading
import ru.calvovel.android.design.compose.components.TransparentSubscribeButtonState.NotSubscribed
import ru.calvovel.android.design.compose.components.TransparentSubscribeButtonState.Subscribed
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
private fun RowScope.TransparentSubscribeButtonContent(
    state: TransparentSubscribeButtonState,
) {
    when (state) {
        Loading -> {
            // Icon and text are replaced by a size S spinner alone, so no label is shown while
            // loading.
            LitresSpinner(size = SpinnerSize.S)
        }

        NotSubscribed -> {
            // No tint is passed, so Icon uses the ambient content colour rather than the
            // contentOnAccent given to the text.
            Icon(
                modifier = Modifier.size(24.dp),
                painter = painterResource(id = R.drawable.subscribe_24),
                contentDescription = null,
            )
            LitresSpacer(8.dp)
            Text(
                text = stringResource(id = ru.calvovel.android.strings.R.string.action_subscribe),
                style = LitresTextStyles.bodyL,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.contentOnAccent,
            )
        }

        // In the subscribed state, the label names the next action, unsubscribing, while the check
        // mark shows the current status.
        Subscribed -> {
            Icon(
                modifier = Modifier.size(24.dp),
                painter = painterResource(id = R.drawable.check_24),
                contentDescription = null,
            )
            LitresSpacer(8.dp)
            Text(
                text = stringResource(id = ru.calvovel.android.strings.R.string.action_unsubscribe),
                style = LitresTextStyles.bodyL,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.contentOnAccent,
            )
        }
    }
}
