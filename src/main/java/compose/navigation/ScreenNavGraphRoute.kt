/*
 * Composable route content for two destinations chosen by kind. Kind 0 shows the draft chapters
 * screen for the given arguments, and any other kind shows the e-ink debug info screen. Both use
 * the stored navigator and open a trace section only while tracing is in progress.
 */
package compose.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ru.calvovel.android.bookcard.presentation.ui.DraftChaptersScreen
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.customdebug.eink.EinkDebugInfoScreen

class ScreenNavGraphRoute(
  @JvmField val navigator: ComposeFeatureNavigator,
  @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (this.kind) {
		0 -> {
			val p1 = p1 as ComposeScreen.DraftChapters
			val p2 = p2 as Composer
			val p3 = p3 as Int
			if (isTraceInProgress()) {
				traceEventStart(1386670985, p3, -1, "ru.calvovel.android.bookcard.navigator.draftChaptersNavGraph.<anonymous> (DraftChaptersBelveToGraph.kt:10)")
			}
			// p3 and 14 keeps bits 1 to 3 of the change flags and drops bit 0, so 7 becomes 6.
			DraftChaptersScreen(p1, navigator, null, p2, p3 and 14, 4)
			if (isTraceInProgress()) {
				traceEventEnd()
			}
			Unit
		}

		else -> {
			// The cast fails at once if p1 is not an EinkDebugInfoScreen destination.
			val p1 = p1 as ComposeScreen.EinkDebugInfoScreen
			val p2 = p2 as Composer
			val p3 = p3 as Int
			if (isTraceInProgress()) {
				traceEventStart(-1508542429, p3, -1, "ru.calvovel.android.customdebug.eink.einkDebugInfoNavGraph.<anonymous> (EinkDebugInfoBelveToGraph.kt:9)")
			}
			EinkDebugInfoScreen(navigator, null, p2, 0, 2)
			if (isTraceInProgress()) {
				traceEventEnd()
			}
			Unit
		}
	}
}
