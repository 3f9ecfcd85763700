/*
 * Supplies a value chosen by a, read or built from the captured object b each time invoke is
 * called. Because the reads happen at call time and not at construction, each call sees b's
 * current state. The cases cover a scroll value, a selection handle offset, an animation end
 * check, scaffold and carousel state, a saved value, a DAO, Koin parameters and scopes, and a
 * reader setting.
 */
package androidx.compose.foundation

import android.content.ComponentCallbacks
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.material3.SearchBarKt
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldState
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import com.vk.id.internal.di.VKIDDepsProd
import org.koin.android.scope.ComponentCallbacksExtKt
import org.koin.core.parameter.ParametersHolderKt
import ru.calvovel.android.belverex.fragments.subscription.BelverexFragment
import ru.calvovel.android.core.db.room.AppRoomDatabase_Impl
import ru.calvovel.android.core.db.room.artfiles.ArtFilesDao_Impl
import ru.calvovel.android.reader.readernew.additional.settings.ReaderSettingsFullHost
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.MiscSettings

class ReceiverCaseFunction0(
    val b: Any?,
    val a: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (a) {
            0 -> {
                val node = b as ScrollNode
                // Reads o.value on each call, so a kept lambda returns the current value as a
                // Float.
                return node.o.value.toFloat()
            }
            1 -> {
                val selectionManager = b as SelectionManager
                // When no start handle position is known, the boxed unspecified Offset is returned
                // instead of null.
                return selectionManager.getStartHandlePosition__m7T9_E()
                    ?: Offset.box_impl(Offset.Companion.getUnspecified_F1C5BW0())
            }
            2 -> {
                val animatable = b as Animatable<*, *>
                val colors: TextFieldColors = SearchBarKt.a
                // True only when the animated value is exactly 1.0f; any value before the end
                // gives false.
                return (animatable.value as Number).toFloat() == 1.0f
            }
            3 -> {
                val threePaneScaffoldState = b as ThreePaneScaffoldState
                return threePaneScaffoldState.getTargetState()
            }
            4 -> {
                val list = b as List<*>
                val companion = CarouselState.Companion
                // Returns element 2 of the captured list as an Int; a list shorter than three
                // throws IndexOutOfBoundsException.
                return list[2] as Int
            }
            5 -> {
                val holder = b as androidx.compose.runtime.saveable.a_2
                val saver = holder.a
                // A holder whose value is still null throws IllegalArgumentException instead of
                // saving anything.
                val value = holder.d ?: throw IllegalArgumentException("Value should be initialized")
                return saver.save(holder, value)
            }
            6 -> {
                val database = b as AppRoomDatabase_Impl
                val stability = AppRoomDatabase_Impl.stability
                // Each call creates a new ArtFilesDao_Impl over the same database.
                return ArtFilesDao_Impl(database)
            }
            7 -> {
                val host = b as ReaderSettingsFullHost
                // Packs the host's two parameters, in this order, into a Koin parameters holder.
                return ParametersHolderKt.parametersOf(host.primaryParameter, host.secondaryParameter)
            }
            8 -> {
                return VKIDDepsProd.r(b as VKIDDepsProd)
            }
            9 -> {
                return BelverexFragment.provideValue(b as BelverexFragment)
            }
            10 -> {
                val miscSettings = (b as State<*>).value as MiscSettings
                // Reads the state when invoked, so the current volumeButtonsNav setting is
                // returned.
                return miscSettings.volumeButtonsNav
            }
            else -> {
                val componentCallback = b as ComponentCallbacks
                // Builds a Koin scope for the callbacks through the default-argument variant, so
                // the optional argument takes its default value.
                return ComponentCallbacksExtKt.`createScope$default`(componentCallback, null, 1, null)
            }
        }
    }
}
