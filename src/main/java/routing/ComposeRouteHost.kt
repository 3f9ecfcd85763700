package routing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress

/**
 * Runs a navigation destination's body with its decoded route and the caller's composer.
 */
object ComposeRouteHost {

    /**
     * Calls content(route, composer, changed); returns whether tracing is on, so the caller knows
     * to end the trace section that it started.
     */
    fun invokeRoute(
        changed: Int,
        content: Function3<Any, Any, Any, Any>,
        route: Any,
        composer: Composer
    ): Boolean {
        content.invoke(route, composer, changed)
        return isTraceInProgress()
    }
}
