package app.ui.navigation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import ru.calvovel.android.core.navigator.AppNavigator
import androidx.compose.ui.semantics.contentDescription

/**
 * Uses [url] either to open it in another app (kind 0) or to fill
 * the semantics of the player's time-left view (any other kind).
 */
class ExternalLinkAction(
    val url: String,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * The argument type depends on kind; a mismatch throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val navigator = p1 as AppNavigator
            navigator.openUrlInOtherApp(url)
            Unit
        }
    
        else -> {
            val receiver = p1 as SemanticsPropertyReceiver
            // The same captured string serves as the secondary description rather than as a link
            // here.
            receiver.contentDescription = url
            Unit
        }
    }
}
