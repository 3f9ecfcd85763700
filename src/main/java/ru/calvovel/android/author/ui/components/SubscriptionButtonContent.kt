/*
 * Draws the inside of a subscription button within a row: a 24 dp icon, an 8 dp gap and a label,
 * each picked by the author's isSubscribed flag. For any state other than AuthorUiState.AuthorData
 * nothing is emitted, so the row stays empty until author data arrives.
 */
package ru.calvovel.android.author.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.author.R
import ru.calvovel.android.design.R as DesignR
import ru.calvovel.android.author.ui.author.AuthorUiState
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
fun RowScope.SubscriptionButtonContent(
    authorState: AuthorUiState,
) {
    // The type check smart-casts authorState, which is what makes isSubscribed readable below.
    if (authorState is AuthorUiState.AuthorData) {
        Icon(
            if (authorState.isSubscribed) {
                painterResource(DesignR.drawable.check_24)
            } else {
                painterResource(DesignR.drawable.subscribe_24)
            },
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Spacer(Modifier.width(8.dp))

        // The label names the opposite of the current state, so a subscribed author shows the
        // unsubscribe text.
        val text = if (authorState.isSubscribed) {
            stringResource(R.string.action_unsubscribe)
        } else {
            stringResource(R.string.action_subscribe)
        }

        Text(text, style = LitresTextStyles.bodyL)
    }
}
