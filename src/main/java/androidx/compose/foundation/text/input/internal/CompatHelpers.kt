/*
 * Collects small unrelated callbacks and stateless helpers. As a Consumer it moves the given k9 to
 * its next media item. As a SuccessContinuation it discards the fetched ConfigContainer and
 * returns a Task that is already complete. The companion functions append to builders the caller
 * owns, build a KProperty1 through Kotlin's Reflection, return the EXTENDED_SRGB named color space
 * and test for SelectGesture. None of them keeps state, so the order of calls does not matter.
 */
package androidx.compose.foundation.text.input.internal

import android.graphics.ColorSpace
import android.view.inputmethod.SelectGesture
import androidx.media3.common.util.Consumer
import androidx.media3.session.k9
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.ConfigContainer
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty1

internal class CompatHelpers : Consumer<k9>, SuccessContinuation<ConfigContainer, Void?> {

    override fun accept(player: k9) {
        player.seekToNextMediaItem()
    }

    // Ignores the config and completes immediately.
    override fun then(container: ConfigContainer?): Task<Void?> = Tasks.forResult(null)

    companion object {

        @JvmStatic
        fun defaultColorSpace(): ColorSpace.Named {
            return ColorSpace.Named.EXTENDED_SRGB
        }

        @JvmStatic
        inline fun appendSuffix(suffix: Char, String: String, builder: StringBuilder): String {
            builder.append(String)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        inline fun createProperty1(
            runtime: Class<*>,
            name: String,
            javaClass: String,
            level: Int
        ): KProperty1<*, *> = Reflection.property1(PropertyReference1Impl(runtime, name, javaClass, level))

        @JvmStatic
        inline fun appendPair(from: Int, to: Int, abbreviation: String, separator: String, builder: StringBuilder) {
            builder.append(from)
            builder.append(abbreviation)
            builder.append(to)
            builder.append(separator)
        }

        @JvmStatic
        fun isSelectGesture(value: Any?) = value is SelectGesture
    }
}
