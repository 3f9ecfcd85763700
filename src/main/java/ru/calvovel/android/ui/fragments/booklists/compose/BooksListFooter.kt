/*
 * Draws the books list footer for a FooterState. LOADING shows a small spinner centered in a
 * full-width box 50dp tall. ERROR shows a rounded dark row with an error message on the left and a
 * retry label on the right. Tapping that label calls onRetryClick.
 */
package ru.calvovel.android.ui.fragments.booklists.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.audio.R
import ru.calvovel.android.design.compose.color.backgroundDark
import ru.calvovel.android.design.compose.color.contentOnAccent
import ru.calvovel.android.design.compose.components.LitresSpinner
import ru.calvovel.android.design.compose.components.SpinnerSize
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.errorblock.FooterState

@Composable
fun BooksListFooter(
    state: FooterState,
    onRetryClick: () -> Unit,
) {
    when (state) {
        // The fixed 50dp height keeps the loading footer a constant size whatever the spinner
        // measures.
        FooterState.LOADING -> Box(
            Modifier
                .fillMaxWidth()
                .height(50.dp),
            contentAlignment = Alignment.Center,
        ) {
            LitresSpinner(
                size = SpinnerSize.S,
            )
        }

        // The first padding is outer margin because it comes before background, so the rounded
        // dark fill is inset by 16dp and 8dp. The second padding spaces the text inside the fill.
        FooterState.ERROR -> Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .background(MaterialTheme.colorScheme.backgroundDark, RoundedCornerShape(6.dp))
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.book_list_error_unknown),
                style = LitresTextStyles.bodyM,
                color = MaterialTheme.colorScheme.contentOnAccent,
            )
            // Only the retry label is clickable, not the whole row, so taps on the message do
            // nothing.
            Text(
                modifier = Modifier
                    .clickable(onClick = onRetryClick),
                text = stringResource(R.string.book_list_error_retry_btn),
                style = LitresTextStyles.bodyM,
                color = colorResource(id = R.color.blue_6),
            )
        }

    }
}
