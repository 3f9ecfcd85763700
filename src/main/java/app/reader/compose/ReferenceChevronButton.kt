/*
 * Centers a single Text in a Box and colors it with the reader palette's background color and the
 * bodyM style. isStart only decides which horizontal side gets the extra chevron padding.
 */
package app.reader.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reader.readernew.ui.components.reference.chevronPadding
import ru.calvovel.android.reader.readernew.ui.components.reference.contentPadding
import ru.calvovel.android.reader.uikit.color.LitresReaderColors

// The page number text of a reference chevron button, padded on the side of the chevron
@Composable
fun ReferenceChevronButton(
	colors: LitresReaderColors,
	isStart: Boolean,
	text: String
) {
			Box(contentAlignment = Alignment.Center) {
				// The padding mirrors itself: the chevron side gets chevronPadding plus
				// contentPadding, the other side gets only contentPadding, and the vertical
				// padding is zero.
				Text(
					text = text,
					modifier = Modifier.padding(
						start = if (isStart) chevronPadding + contentPadding else contentPadding,
						top = 0.dp,
						end = if (!isStart) chevronPadding + contentPadding else contentPadding,
						bottom = 0.dp
					),
					color = colors.background,
					textAlign = TextAlign.Center,
					style = LitresTextStyles.bodyM
				)
			}
}
