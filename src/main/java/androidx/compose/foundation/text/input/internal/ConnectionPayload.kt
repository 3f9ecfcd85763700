/*
 * Pairs a target object with an integer kind into a no-argument function. Invoking it casts the
 * target to the type that kind expects, acts on it, and returns a kind-specific value: true, Unit,
 * a Boolean check result or a Koin parameters holder. A kind that does not match the target's
 * runtime type throws ClassCastException. Kinds 0 to 5 are explicit, and any other value,
 * including negatives, registers a Recreator on a SavedStateRegistryOwner's lifecycle.
 */
package androidx.compose.foundation.text.input.internal

import android.app.Activity

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.AppBarMenuState
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider
import androidx.window.reflection.ReflectionUtils

import org.koin.core.parameter.parametersOf

import ru.calvovel.android.reader.readernew.NewAdsReaderViewActivity
import ru.calvovel.android.reader.readernew.ui.components.screen.ReaderScreenHost

class ConnectionPayload(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as CoreTextFieldSemanticsModifierNode).x.cut()
                // Returns true after cutting, so this kind yields a Boolean where the neighbouring
                // kinds yield Unit.
                true
            }
            1 -> {
                (target as AppBarMenuState).dismiss()
                Unit
            }
            // The result is true only when the class from a() declares a public
            // isActivityEmbedded(Activity) that returns Boolean. getMethod throws
            // NoSuchMethodException if that method is absent.
            2 -> {
                val method = (target as SafeActivityEmbeddingComponentProvider).a()
                    .getMethod("isActivityEmbedded", Activity::class.java)
                with(ReflectionUtils) {
                    method.isPublic && method.doesReturn(Boolean::class.java)
                }
            }
            3 -> {
                (target as (Int) -> Any?).invoke(0)
                Unit
            }
            4 -> {
                val activity = target as NewAdsReaderViewActivity
                // Produces a Koin parameters holder whose only value is the activity's reader
                // hubId.
                parametersOf(activity.readerArgs().hubId)
            }
            5 -> {
                (target as ReaderScreenHost<*, *>).hide()
                Unit
            }
            else -> {
                val owner = target as SavedStateRegistryOwner
                owner.lifecycle.addObserver(Recreator(owner))
                Unit
            }
        }
    }
}

/** The node's text field selection manager (the library's `manager`). */
private val CoreTextFieldSemanticsModifierNode.x: TextFieldSelectionManager
    get() = manager

/** SafeActivityEmbeddingComponentProvider's private activityEmbeddingComponentClass, by reflection. */
private fun SafeActivityEmbeddingComponentProvider.a(): Class<*> =
    SafeActivityEmbeddingComponentProvider::class.java.getDeclaredMethod("getActivityEmbeddingComponentClass")
        .apply { isAccessible = true }.invoke(this) as Class<*>
