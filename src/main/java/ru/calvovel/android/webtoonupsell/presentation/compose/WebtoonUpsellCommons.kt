/*
 * Provides two composables for a webtoon upsell layout. The first is a chapter card that shows a
 * cover image beside the chapter name and a formatted chapter-number line. The second is a close
 * button held at the end edge of a full-width box. Both keep no state: the card only renders its
 * arguments, and the button passes taps to the callback it is given.
 */
package ru.calvovel.android.webtoonupsell.presentation.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.R
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.design.compose.ArtImage
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
internal fun WebtoonUpsellChapterCard(
    chapterImageUrl: ArtCover,
    chapterName: String,
    chapterNumber: String
) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The cover has a fixed 76 by 115 dp size, so every card has the same height whatever the
        // image's own proportions are.
        ArtImage(
            chapterImageUrl,
            null,
            modifier = Modifier
                .height(115.dp)
                .width(76.dp),
            placeholderColor = R.color.book_card_view_placeholder
        )

        // Spacers set the 16 dp gap between image and text and the 8 dp gap between the two text
        // lines.
        LitresSpacer(16.dp)

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = chapterName,
                style = LitresTextStyles.bodyM
            )

            LitresSpacer(8.dp)

            // chapterNumber is placed into a localized format string, so the resource decides how
            // the number is worded.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(
                    id = ru.calvovel.android.strings.R.string.book_card_chapter_with_string,
                    chapterNumber
                ),
                style = LitresTextStyles.subhead
            )
        }
    }
}

/**
 * Declared as a ColumnScope extension, so it can only be called inside a Column, though the body
 * uses nothing from that scope.
 */
@Composable
internal fun ColumnScope.WebtoonUpsellCloseButton(onCloseButtonClick: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // align(CenterEnd) overrides the Box's TopStart content alignment for this button, which
        // puts it at the end edge of the full-width box.
        IconButton(
            modifier = Modifier.align(Alignment.CenterEnd),
            onClick = onCloseButtonClick,
            content = { Icon(imageVector = Icons.Default.Close, contentDescription = null) },
        )
    }
}
