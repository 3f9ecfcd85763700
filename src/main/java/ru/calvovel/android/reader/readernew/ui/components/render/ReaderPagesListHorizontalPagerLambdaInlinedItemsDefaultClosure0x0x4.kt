/*
 * Draws the page at a given index as one full-size lazy list item, with its bitmap unscaled at the
 * top-left corner.
 */
package ru.calvovel.android.reader.readernew.ui.components.render

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

class ReaderPagesListHorizontalPagerLambdaInlinedItemsDefaultClosure0x0x4(
	val pages: List<StableReaderPage>
) {

	@Composable
	operator fun invoke(
		scope: LazyItemScope,
		index: Int
	) {
		// The index must lie within pages, or the lookup throws.
		val page = pages[index]
		Box(modifier = with(scope) { Modifier.fillParentMaxSize() }) {
			val bitmap = page.image
			// A null image still leaves an empty full-size box, so the slot keeps its size.
			if (bitmap != null) {
				Image(
					bitmap = bitmap,
					contentDescription = page.contentDescription,
					alignment = Alignment.TopStart,
					contentScale = ContentScale.None
				)
			}
		}
	}
}
