/*
 * Draws the page at a given index as one lazy list item, with its bitmap scaled to the parent's
 * full width while keeping its aspect ratio.
 */
package ru.calvovel.android.reader.readernew.ui.components.render

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

class ReaderPagesListVerticalPagerLambdaInlinedItemsDefaultClosure0x0x4(
	val pages: List<StableReaderPage>,
	val modifier: Modifier
) {

	@Composable
	operator fun invoke(
		scope: LazyItemScope,
		index: Int
	) {
		val page = pages[index]
		val bitmap = page.image
		if (bitmap != null) {
			Image(
				bitmap = bitmap,
				contentDescription = page.contentDescription,
				modifier = with(scope) { Modifier.fillParentMaxWidth() },
				contentScale = ContentScale.FillWidth
			)

		} else {
			// Without an image the item becomes a 1 dp tall spacer; the supplied modifier is
			// applied only on this path.
			Spacer(modifier.height(1.dp))
		}
	}
}
