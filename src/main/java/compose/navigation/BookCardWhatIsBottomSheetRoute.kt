/*
 * Composable route content that renders the book card bottom sheet for the destination arguments,
 * using the stored navigator. A trace section is recorded only while tracing is in progress.
 */
package compose.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ru.calvovel.android.bookcard.presentation.ui.compose.BookCardWhatIsBottomSheet
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

class BookCardWhatIsBottomSheetRoute(
	@JvmField val navigator: ComposeFeatureNavigator
) : (ComposeScreen.BookCardWhatIsBottomSheet, Composer, Int) -> Unit  {

	override fun invoke(
		p1: ComposeScreen.BookCardWhatIsBottomSheet,
		p2: Composer,
		p3: Int
	) {
		if (isTraceInProgress()) {
			traceEventStart(
				705278103,
				p3,
				-1,
				"ru.calvovel.android.bookcard.navigator.bookCardWhatIsBottomSheetNavGraph.<anonymous> (BookCardWhatIsBottomSheetNavGraph.kt:12)"
			)
		}
		// p3 shl 3 and 112 moves bits 1 to 3 of the flags up to bits 4 to 6 and clears the rest,
		// so 6 becomes 48.
		BookCardWhatIsBottomSheet(
			navigator = navigator,
			args = p1,
			composer = p2,
			changed = p3 shl 3 and 112
		)
		if (isTraceInProgress()) {
			traceEventEnd()
		}
	}
}
