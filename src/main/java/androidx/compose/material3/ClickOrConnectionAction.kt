package androidx.compose.material3

/**
 * Wraps a no-arg action as a one-argument function; the argument is always ignored, and mode
 * decides whether the action's result is passed back.
 */
class ClickOrConnectionAction(public val action: () -> Any?, public val mode: Int) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? =
        when (mode) {
            0 -> {
                // The action's result is ignored in this mode.
                action()
                Unit
            }
            else ->
                action()
        }
}
