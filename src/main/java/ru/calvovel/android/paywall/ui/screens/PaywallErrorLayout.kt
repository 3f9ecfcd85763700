/*
 * Draws the paywall's failed-load state: a full-width column, padded 40 dp above and below,
 * holding ErrorBody's icon, title and message, then a reload button that calls the caller's
 * callback. ErrorBody takes no input, so it shows the same text wherever it is placed.
 */
package ru.calvovel.android.paywall.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.paywall.compose.ReloadButtonContent
import ru.calvovel.android.commons.R
import ru.calvovel.android.design.compose.color.contentOnSecondary
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.LocalButtonShortState
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
fun PaywallErrorLayout(
    onReloadClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LitresSpacer(40.dp)
        ErrorBody()
        // The provided value reaches only composables inside this block, so the spacers and
        // ErrorBody keep the surrounding value.
        CompositionLocalProvider(LocalButtonShortState provides true) {
            // ReloadButtonContent returns a function value that the trailing () calls here;
            // without that call nothing would be drawn.
            ReloadButtonContent(onClick = onReloadClick)()
        }
        LitresSpacer(40.dp)
    }
}

@Composable
fun ErrorBody() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_error),
            contentDescription = null
        )
        LitresSpacer(12.dp)
        Text(
            text = stringResource(ru.calvovel.android.strings.R.string.error),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.bodyL
        )
        LitresSpacer(8.dp)
        Text(
            text = stringResource(ru.calvovel.android.strings.R.string.error_data_load),
            color = MaterialTheme.colorScheme.contentOnSecondary,
            style = LitresTextStyles.bodyL
        )
        // This trailing 8 dp gap separates the message from the reload button that follows.
        LitresSpacer(8.dp)
    }
}
