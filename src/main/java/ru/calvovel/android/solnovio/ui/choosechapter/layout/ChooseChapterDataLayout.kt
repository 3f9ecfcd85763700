/*
 * Draws a chapter picker: a title above a lazy list in which each chapter is a row holding its
 * title, a radio-style circle and a divider. ChooseChapterDataLayout passes every ChapterItem to
 * ChooseChapterRow. ChooseChapterRow sets whether the row can be tapped and the text color, then
 * hands isSelected and isClickable to ChapterRadioButton, which picks the circle's look. Tapping a
 * row reports the chapter's id through the callback given at the top.
 */
package ru.calvovel.android.solnovio.ui.choosechapter.layout

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.calvovel.android.solnovio.ui.choosechapter.ChapterItem
import ru.calvovel.android.design.compose.color.getAccentBlueContent
import ru.calvovel.android.design.compose.color.getContentGray4
import ru.calvovel.android.design.compose.color.getContentGray5
import ru.calvovel.android.design.compose.color.getContentOnAccent
import ru.calvovel.android.design.compose.color.getContentOnSecondary
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * Extends ColumnScope, so the title, spacer and list stack inside the caller's Column. titleRes
 * must be a string resource id.
 */
@Composable
fun ColumnScope.ChooseChapterDataLayout(
chapters: List<ChapterItem>,
onChapterClick: (Long) -> Unit,
@StringRes titleRes: Int,
){
Text(
text = stringResource(titleRes),
color = MaterialTheme.colorScheme.getContentPrimary(),
style = LitresTextStyles.title2,
)
LitresSpacer(8.dp)
LazyColumn(
modifier = Modifier.fillMaxWidth(),
){
// No key is given, so list items are identified by their position.
items(
items = chapters
) { chapter ->
ChooseChapterRow(
item = chapter,
onItemClick = onChapterClick
)
}
}
}

@Composable
fun ChooseChapterRow(
item: ChapterItem,
onItemClick: (Long) -> Unit
){
Column {
// A row responds to taps only when its chapter is clickable and not already selected, so tapping
// the current chapter sends no callback. Each row is at least 56dp tall.
Row(
modifier = Modifier
.fillMaxWidth()
.defaultMinSize(minHeight = 56.dp)
.clickable(
enabled = item.isClickable && !item.isSelected,
onClick = {
onItemClick.invoke(item.id)
}
)
.padding(vertical = 16.dp),
verticalAlignment = Alignment.CenterVertically
){
// Weight 1 gives the title the space left over after the spacer and circle, cut to one ellipsized
// line.
Text(
modifier = Modifier.weight(weight = 1f),
text = item.title,
color = when(item.isClickable){
// Chapters that are not clickable use the on-secondary content color instead of primary.
true -> MaterialTheme.colorScheme.getContentPrimary()
false -> MaterialTheme.colorScheme.getContentOnSecondary()
},
style = LitresTextStyles.bodyL,
maxLines = 1,
overflow = TextOverflow.Ellipsis
)
LitresSpacer(12.dp)
ChapterRadioButton(
selected = item.isSelected,
clickable = item.isClickable
)
}
HorizontalDivider(
color = MaterialTheme.colorScheme.getContentGray5()
)
}
}

@Composable
fun ChapterRadioButton(
selected: Boolean,
clickable: Boolean
){
// Unclickable circles get the Gray5 border instead of Gray4. A selected circle does not use
// borderColor.
val borderColor = when(clickable){
true -> MaterialTheme.colorScheme.getContentGray4()
false -> MaterialTheme.colorScheme.getContentGray5()
}
when(selected){
true -> {
// Selected: a 24dp accent-blue disc with a centered 10dp dot in the on-accent color.
Box(
modifier = Modifier
.size(24.dp)
.background(
color = MaterialTheme.colorScheme.getAccentBlueContent(),
shape = CircleShape
),
contentAlignment = Alignment.Center
){
Box(
modifier = Modifier
.size(10.dp)
.background(
color = MaterialTheme.colorScheme.getContentOnAccent(),
shape = CircleShape
)
) {}
}
}
false -> {
// Unselected: an empty 24dp ring with a 2dp border.
Box(
modifier = Modifier
.size(24.dp)
.border(
width = 2.dp,
color = borderColor,
shape = CircleShape
)
) {}
}
}
}
