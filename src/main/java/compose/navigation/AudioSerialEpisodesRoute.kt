/*
 * Composable route content that shows the audio serial episodes screen for the destination
 * arguments, using the stored navigator. The call is wrapped in trace start and end calls only
 * while tracing is in progress.
 */
package compose.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ru.calvovel.android.bookcard.presentation.ui.AudioSerialEpisodesScreen
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

class AudioSerialEpisodesRoute(
	@JvmField val navigator: ComposeFeatureNavigator
) : (ComposeScreen.AudioSerialEpisodes, Composer, Int) -> Unit {

	override fun invoke(
		p1: ComposeScreen.AudioSerialEpisodes,
		p2: Composer,
		p3: Int
	) {
		if (isTraceInProgress()) {
			traceEventStart(
				-2119850812,
				p3,
				-1,
				"ru.calvovel.android.bookcard.navigator.audioSerialEpisodesNavGraph.<anonymous> (AudioSerialEpisodesBelveToGraph.kt:12)"
			)
		}

		// p3 and 14 keeps only bits 1 to 3 of the incoming change flags and drops bit 0 and every
		// higher bit, so 15 becomes 14.
		AudioSerialEpisodesScreen(
			args = p1,
			navigator = navigator,
			modifier = null,
			composer = p2,
			changed = p3 and 14,
			default = 4
		)
		if (isTraceInProgress()) {
			traceEventEnd()
		}
	}
}
