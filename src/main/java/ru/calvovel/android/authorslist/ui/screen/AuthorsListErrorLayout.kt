/*
 * Shows a full-screen error state: an icon, a title and a message, centred as one block, with one
 * button below that calls onReloadClick. ErrorBody takes no inputs and reads all of its text from
 * string resources. The button's short style is not a parameter. It comes from a composition local
 * that is set only around the button.
 */
package ru.calvovel.android.authorslist.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.R
import ru.calvovel.android.design.compose.color.getContentOnSecondary
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LocalButtonShortState
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import androidx.compose.runtime.CompositionLocalProvider

@Composable
internal fun AuthorsListErrorLayout(
    onReloadClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // ErrorBody wraps its own content, so the outer column centres the icon and texts together
        // as one block, with the button beneath them.
        ErrorBody()
        LitresSpacer(height = 8.dp)
        // The provided value only reaches composables inside this lambda, so only this button sees
        // the short state as true.
        CompositionLocalProvider(LocalButtonShortState provides true) {
            LitresButton(
                text = stringResource(id = ru.calvovel.android.strings.R.string.all_err_ok_button),
                onClick = onReloadClick,
            )
        }
    }
}

@Composable
internal fun ErrorBody() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The null content description marks the icon as decorative, because the title text below
        // it states the error.
        Icon(
            painter = painterResource(R.drawable.ic_error),
            contentDescription = null
        )
        LitresSpacer(height = 12.dp)
        Text(
            text = stringResource(id = ru.calvovel.android.strings.R.string.error),
            color = MaterialTheme.colorScheme.getContentPrimary(),
            style = LitresTextStyles.bodyL
        )
        LitresSpacer(height = 8.dp)
        // The secondary content colour sets this longer message apart from the title above it,
        // which uses the primary colour.
        Text(
            text = stringResource(id = ru.calvovel.android.strings.R.string.error_data_load),
            color = MaterialTheme.colorScheme.getContentOnSecondary(),
            style = LitresTextStyles.bodyL
        )
    }
}
