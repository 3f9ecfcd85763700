package ru.calvovel.android.bookcard.presentation.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.color.getContentSecondary
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * The draft's last released chapter ("Chapter N: date", formatted by the creator); nothing is
 * drawn when no chapter has been released yet.
 */
@Composable
fun DraftReleasesInfoBlock(
    lastReleasedChapterDate: String?,
) {
    if (lastReleasedChapterDate == null) return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Text(
            text = stringResource(ru.calvovel.android.strings.R.string.draft_bookcard_last_updated_date),
            color = MaterialTheme.colorScheme.getContentSecondary(),
            style = LitresTextStyles.captureS,
        )
        Text(
            text = lastReleasedChapterDate,
            color = MaterialTheme.colorScheme.getContentPrimary(),
            style = LitresTextStyles.bodyM,
        )
    }
}
