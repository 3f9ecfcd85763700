/*
 * Implements a zero-argument function object in which an integer kind picks one of several
 * unrelated bodies, each working on the two values captured at construction. invoke casts first
 * and second to the types the chosen branch expects, so the kind and the values must match, or the
 * cast throws ClassCastException. Branch 0 writes its result into a shared Ref instead of
 * returning it, and branch 3 returns a Float or null. Branch 1 unregisters a window-info callback,
 * and branch 2 forwards a theme choice. Every kind other than 0 to 3 falls to the last branch,
 * which builds Koin parameters.
 */
package androidx.compose.foundation

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.node.currentValueOf
import androidx.window.embedding.ActivityEmbeddingController
import androidx.window.embedding.EmbeddedActivityWindowInfo
import androidx.window.embedding.EmbeddingBackend
import kotlin.jvm.internal.Ref
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.reader.base.Utils
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.ThemeOption
import ru.calvovel.android.reader.readernew.contract.ReaderBridge
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSecretRoomSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab

/**
 * No-argument action; [kind] selects which body runs on [first] and [second].
 */
class ActionFunction0(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val ref = first as Ref.ObjectRef<Any?>
                val focusableNode = second as FocusableNode
                // The result is stored in ref.element, and invoke returns Unit, so the caller must
                // read the Ref after this call to get the node's current LocalPinnableContainer.
                ref.element = focusableNode.currentValueOf(LocalPinnableContainer)
                return Unit
            }
            1 -> {
                val controller = first as ActivityEmbeddingController
                val sender = second as androidx.core.util.Consumer<EmbeddedActivityWindowInfo>
                // Unregisters the sender from the embedding backend for its activity; leaving it
                // registered would keep delivering window info after the caller is done.
                // backend is private in the served controller; it is read from its field.
                val backend = ActivityEmbeddingController::class.java.getDeclaredField("backend")
                    .apply { isAccessible = true }.get(controller) as EmbeddingBackend
                backend.removeEmbeddedActivityWindowInfoCallbackForActivity(sender)
                return Unit
            }
            2 -> {
                val onThemeSelected = first as (Any?) -> Unit
                val option = second as ThemeOption
                val selectedBorderWidth = privateTopLevel("ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.ThemeSelectorKt", "borderWidth")
                // The callback receives the option's theme, not the ThemeOption itself.
                onThemeSelected.invoke(option.theme)
                return Unit
            }
            3 -> {
                val readerBridge = first as ReaderBridge
                val activity = second as AppCompatActivity
                val volumeCodes = privateTopLevel("ru.calvovel.android.reader.readernew.ui.ReaderScreenKt", "volumeKeyCodes")
                // A null style short-circuits the check below, so a reader with no current book
                // style always gets null.
                val style = readerBridge.currentBookStyle()
                val isLandscape =
                    activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                // Returns a Float only when all four conditions hold: a style is present, two
                // columns are enabled, the screen is in landscape, and the device is a tablet; for
                // example, widthPixels 2560 gives 1280f. In every other case it returns null.
                return if (
                    style != null &&
                    style.isTwoColumnsEnabled &&
                    isLandscape &&
                    Utils.isTablet(activity)
                ) {
                    activity.resources.displayMetrics.widthPixels / 2f
                } else {
                    null
                }
            }
            else -> {
                // Reached by any kind other than 0 to 3, including negative ones; the slider comes
                // first and the tab second in the parameters.
                return parametersOf(first as ContentBlockSecretRoomSlider, second as HomeTab)
            }
        }
    }

    /** Reads a private top-level value of [className] (the file's own getter is not reachable here). */
    private fun privateTopLevel(className: String, name: String): Any? =
        Class.forName(className).getDeclaredField(name).apply { isAccessible = true }.get(null)
}
