package ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors

/**
 * Chapter title row of the reader lists: the same header the quotes list draws for a chapter.
 */
@Composable
fun ReaderQuotesChapterHeader(bookDisplayName: String) {
    Text(
        text = bookDisplayName,
        style = LitresTextStyles.bodyM,
        color = LocalLitresReaderColors.current.secondary,
        modifier = Modifier.padding(top = 8.dp),
    )
}
