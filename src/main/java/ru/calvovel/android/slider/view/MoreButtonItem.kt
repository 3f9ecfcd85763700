package ru.calvovel.android.slider.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

/**
 * The item after the last book of a slider row: an "All" label that opens the whole list.
 */
@Composable
internal fun MoreButtonItem(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.all),
            style = LitresTextStyles.bodyM.copy(
                color = MaterialTheme.colorScheme.contentGray2,
                fontWeight = FontWeight.Medium
            )
        )
    }
}
