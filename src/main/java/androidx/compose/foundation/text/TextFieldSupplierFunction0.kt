/*
 * A no-argument function object that uses `kind` to choose one read or update of its target.
 * Depending on kind it returns a new selectable id, whether a scroller can move further, or a
 * magnifier center. It can also finish a slider change, report whether a transition is running, or
 * return a user agent. The remaining kinds wrap args as Koin parameters, clear a Boolean state,
 * run a stored function, build a listener closure, or check for a read-free configuration. A
 * target of the wrong type for its kind fails at the cast.
 */
package androidx.compose.foundation.text

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.calculateSelectionMagnifierCenterAndroid
import androidx.compose.foundation.text.selection.SelectionRegistrar
import androidx.compose.material3.SliderState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import com.vk.id.network.useragent.UserAgentProvider
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.auth.AttachMailArgs
import ru.calvovel.android.tiles.delegate.GlobalListenersHolderImpl
import ru.calvovel.android.tiles.delegate.GlobalListenersHolderImplSafeModeDelegateClosure2x1
import ru.calvovel.android.user.mybooks.presentation.ui.SectionFragment

class TextFieldSupplierFunction0(
    val target: Any?,
    val kind: Int
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> return (target as SelectionRegistrar).nextSelectableId()
            1 -> {
                val textFieldScrollerPosition = target as TextFieldScrollerPosition
                // True while the offset is below the maximum. For example, offset 40 with maximum
                // 100 gives true, and offset 100 gives false.
                return textFieldScrollerPosition.offset < textFieldScrollerPosition.maximum
            }
            2 -> {
                val textFieldMagnifierNodeImpl28 = target as TextFieldMagnifierNodeImpl28
                // The center is computed only when the t flag is set or when r's drag was started
                // by touch. Any other case returns Offset.Unspecified.
                if (textFieldMagnifierNodeImpl28.t || textFieldMagnifierNodeImpl28.r.directDragGestureInitiator == TextFieldSelectionState.InputType.Touch) {
                    return calculateSelectionMagnifierCenterAndroid(
                        textFieldMagnifierNodeImpl28.q,
                        textFieldMagnifierNodeImpl28.r,
                        textFieldMagnifierNodeImpl28.s,
                        textFieldMagnifierNodeImpl28.magnifierSize
                    )
                }
                return Offset.Unspecified
            }
            3 -> {
                val sliderState = target as SliderState
                // The finished callback fires only when the slider is not being dragged, and only
                // if a callback is set.
                if (!sliderState.isDragging) {
                    val onValueChangeFinished = sliderState.onValueChangeFinished
                    if (onValueChangeFinished != null) {
                        onValueChangeFinished.invoke()
                    }
                }
                return Unit
            }
            4 -> return (target as Transition<*>).isRunning
            5 -> return UserAgentProvider.a(target as UserAgentProvider)
            // Wraps the args as the Koin parameters for an injection.
            6 -> return parametersOf(target as AttachMailArgs)
            7 -> {
                (target as MutableState<Boolean>).value = false
                return Unit
            }
            8 -> {
                (target as Function0<*>).invoke()
                return Unit
            }
            9 -> return GlobalListenersHolderImplSafeModeDelegateClosure2x1(target as GlobalListenersHolderImpl)
            else -> {
                val sectionFragment = target as SectionFragment
                // The cast fails if the offline storage value is not an AppConfigurationProvider.
                // The result is true only for the ReadFree configuration.
                return (sectionFragment.offlineStorage.value as AppConfigurationProvider).appConfiguration == AppConfiguration.ReadFree
            }
        }
    }
}
