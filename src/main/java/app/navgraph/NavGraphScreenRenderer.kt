/*
 * Draws one of two Compose screens for a navigation destination, picked by kind, with the
 * destination, the Composer and an int of change flags passed as p1, p2 and p3. Kind 0 loads Koin
 * modules for the push generation screen before showing it. Every other kind shows the
 * recommendations survey screen with a source read from its destination. Both branches bracket
 * their work with trace events only while tracing is in progress, and the result is always Unit.
 */
package app.navgraph

import androidx.activity.compose.SwitchingFunction0Alt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.di.callComposable
import org.koin.compose.getKoin
import org.koin.compose.module.CompositionKoinModuleLoader
import org.koin.core.Koin
import org.koin.core.module.Module
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.customdebug.pushgeneration.presentation.PushGenerationScreen
import ru.calvovel.android.recommendationssurvey.presentation.ui.RecommendationsSurveyScreen

/**
 * Renders the push generation screen (kind 0) or the recommendations survey screen.
 */
@Suppress("UNCHECKED_CAST")
class NavGraphScreenRenderer(
    val navigator: ComposeFeatureNavigator,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val it = p1 as ComposeScreen.PushGenerationScreen
                val arg0 = p2 as Composer
                val arg1 = p3 as Int
                // traceEventStart runs only while tracing is active, and the matching
                // traceEventEnd below uses the same check, so each start is paired with an end.
                if (isTraceInProgress()) {
                    traceEventStart(799016060, arg1, -1, "ru.calvovel.android.customdebug.pushgeneration.navigation.pushGenerationNavGraph.<anonymous> (PushGenerationBelveToGraph.kt:14)")
                }
                val moduleProvider = SwitchingFunction0Alt(9)
                // Content is emitted through callComposable with the Composer from p2, so the Koin
                // lookup and remember run inside that composition.
                callComposable(arg0, 0) {
                val koin: Koin = getKoin()
                // Remember one loader for the screen's Koin modules
                val loader: Any? = remember {
                    // remember has no keys, so this block runs only on first composition. The
                    // module list is built and the loader is created once, then reused on every
                    // recomposition while this screen stays in the composition.
                    CompositionKoinModuleLoader(moduleProvider.invoke() as List<Module>, koin, true, true)
                }
                loader as CompositionKoinModuleLoader
                PushGenerationScreen(navigator)
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            else -> {
                // The cast expects the survey destination for every kind other than 0, so passing
                // another destination type throws ClassCastException.
                val it = p1 as ComposeScreen.RecommendationsSurveyScreen
                val arg0 = p2 as Composer
                val arg1 = p3 as Int
                if (isTraceInProgress()) {
                    traceEventStart(-1854733162, arg1, -1, "ru.calvovel.android.recommendationssurvey.presentation.recommendationsSurveyNavGraph.<anonymous> (RecommendationsSurveyNavGraph.kt:12)")
                }
                // The source is read from the destination before composing, so the survey screen
                // receives it as a plain argument alongside the navigator.
                val source = it.sourceInternal
                callComposable(arg0, 0) { RecommendationsSurveyScreen(navigator, source) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
        return Unit
    }
}
