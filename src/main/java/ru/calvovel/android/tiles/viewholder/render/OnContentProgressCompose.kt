package ru.calvovel.android.tiles.viewholder.render

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.calvovel.android.tiles.ui.compose.ArtProgress
import ru.calvovel.android.tiles.ui.compose.ArtProgressLabel
import ru.calvovel.android.tiles.viewholder.model.ArtContent
import ru.calvovel.android.tiles.viewholder.model.BookReading
import ru.calvovel.android.tiles.viewholder.model.RemainingContentExtraData

/**
 * The reading progress under a book tile: the "finished" label, or the progress bar once some of
 * the book is read; nothing for an unread book.
 */
@Composable
internal fun OnContentProgressCompose(content: ArtContent) {
    val tagSuffix = "[id:${content.hubId}]"
    when (val progress = content.bookReading) {
        is BookReading.Finished -> ArtProgressLabel(
            Modifier.testTag("ART_PROGRESS_LABEL_TAG$tagSuffix").padding(top = 8.dp, end = 30.dp),
            progress.text,
        )

        is BookReading.Progress -> if (progress.percentageValue > 0.0f) {
            val remainingText = when (val data = progress.leftString) {
                is RemainingContentExtraData.Audio -> data.text
                is RemainingContentExtraData.Webtoon -> data.text
                is RemainingContentExtraData.AudioSerial -> data.text
                is RemainingContentExtraData.None -> null
            }
            ArtProgress(
                Modifier.testTag("ART_PROGRESS_TAG$tagSuffix").padding(top = 8.dp, end = 30.dp),
                progress.percentageString,
                progress.percentageValue,
                remainingText,
            )
        }

        is BookReading.None -> Unit
    }
}
