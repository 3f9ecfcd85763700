/*
 * Shows a full-screen error state: an error icon, a heading and a data-load message, with a retry
 * button below that passes clicks to the caller's onReloadClick. SolnoVioErrorLayout places the
 * two parts, while ErrorBody and ReloadButton hold no state and can be used on their own.
 */
package ru.calvovel.android.solnovio.ui.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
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
import ru.calvovel.android.commons.R
import ru.calvovel.android.design.compose.color.contentOnSecondary
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LocalButtonShortState
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
fun SolnoVioErrorLayout(
    innerPadding: PaddingValues,
    onReloadClick: () -> Unit,
) {
    // The caller's innerPadding is applied before the fixed 16 dp side margin, so content first
    // clears the surrounding bars and then gets its own margin.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ErrorBody()
        LitresSpacer(8.dp)
        // No reload logic lives here: the click goes straight back to the caller.
        ReloadButton(onReloadClick = onReloadClick)
    }
}

@Composable
fun ErrorBody() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // A null contentDescription makes accessibility services treat the icon as decorative, so
        // the heading text carries the meaning.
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
        // Uses the same style as the heading and differs only in colour.
        Text(
            text = stringResource(ru.calvovel.android.strings.R.string.error_data_load),
            color = MaterialTheme.colorScheme.contentOnSecondary,
            style = LitresTextStyles.bodyL
        )
    }
}

/**
 * LocalButtonShortState is set to true only inside this button's subtree, so other buttons keep
 * their own value.
 */
@Composable
fun ReloadButton(
    onReloadClick: () -> Unit,
) = CompositionLocalProvider(LocalButtonShortState provides true) {
    LitresButton(
        text = stringResource(ru.calvovel.android.strings.R.string.retry),
        onClick = onReloadClick
    )
}
