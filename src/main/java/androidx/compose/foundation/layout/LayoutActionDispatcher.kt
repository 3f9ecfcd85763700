/*
 * Packs many unrelated one-argument callbacks into one class: the constructor fixes a kind number
 * and a captured payload, and invoke casts both payload and input to the types that kind needs
 * before running its branch. A mismatched payload or input throws ClassCastException at call time,
 * not at construction. Branches that only cause side effects return Unit; the others return the
 * built object, such as a composable lambda, a list state, a request builder or a copied snapshot.
 */
package androidx.compose.foundation.layout

import android.graphics.Bitmap
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutCacheWindow
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.HostDefaultKey
import androidx.compose.runtime.LocalHostDefaultProvider
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.IntSize
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import java.util.Currency
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.currency.CurrencyNotifyDelegate
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.PageTurnMode
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.reader.readernew.contract.UiSnapshot

/**
 * Single-argument callback whose behaviour is selected by [kind]; [payload] is the captured value.
 */
class LayoutActionDispatcher(
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    override operator fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            // Wraps OverflowComposableCaseFunction2, holding the input overflow state and this
            // three-argument function, in a composable lambda instance with the fixed key and
            // tracking turned on.
            val measure = payload as Function3<*, *, *, *>
            composableLambdaInstance(
                -982932461,
                true,
                OverflowComposableCaseFunction2(0, input as FlowLayoutOverflowState, measure),
            )
        }
        1 -> {
            val cacheWindow = payload as LazyLayoutCacheWindow
            // Only the first two elements are read, and each may be any Number, so [3, 120] gives
            // item index 3 and scroll offset 120 as Ints; a list with fewer than two elements
            // throws.
            val pair = input as List<*>
            LazyListState(cacheWindow, (pair[0] as Number).toInt(), (pair[1] as Number).toInt())
        }

        2 -> {
            val manager = payload as SelectionManager
            val scope = input as DisposableEffectScope
            // The returned disposal result makes the manager release only when the effect leaves
            // composition.
            scope.onDispose { manager.onRelease() }
        }
        3 -> {
            val description = payload as String
            val receiver = input as SemanticsPropertyReceiver
            receiver.contentDescription = description
            Unit
        }

        4 -> {
            (input as CompositionLocalAccessorScope).let { scope ->
                val key = payload as HostDefaultKey<*>
                // Resolves the key against whatever provider is current in this scope, so the
                // answer follows the local host default provider at the read site.
                with(scope) { LocalHostDefaultProvider.currentValue.getHostDefault(key) }
            }
        }

        5 -> {
            val currency = payload as Currency
            val delegate = input as CurrencyNotifyDelegate
            delegate.onCurrencyChanged(currency)
            Unit
        }

        6 -> {
            val navigator = payload as ComposeFeatureNavigator
            val subject = input as String
            navigator.show(ComposeScreen.Support(subject))
            Unit
        }
        7 -> {
            @Suppress("UNCHECKED_CAST")
            val transformations = payload as List<Transformation<Bitmap>>
            @Suppress("UNCHECKED_CAST")
            val options = input as RequestBuilder<Any>

            // Combines every transformation in list order into one MultiTransformation and returns
            // the resulting builder.
            options
                .transform(MultiTransformation(transformations))
        }
        8 -> {
            @Suppress("UNCHECKED_CAST")
            val page = payload as Pair<Int, Int>
            val snapshot = input as UiSnapshot
            // Positional copy: the pair's first and second replace the snapshot's first two
            // constructor parameters, and all other properties are kept.
            snapshot.copy(page.first, page.second)
        }
        9 -> {
            val measuredHeight = payload as MutableIntState
            val size = input as IntSize
            measuredHeight.intValue = size.height
            Unit
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val onScrollModeChanged = payload as (SettingsAction) -> Unit
            val isAutomatic = input as Boolean
            // true maps to TAP_AND_SWIPE and false to TAP_ONLY; this branch serves every kind
            // other than 0 through 9.
            val turnMode =
                if (isAutomatic) PageTurnMode.TAP_AND_SWIPE
                else PageTurnMode.TAP_ONLY
            onScrollModeChanged(SettingsAction.SelectPageTurnMode(turnMode))
            Unit
        }
    }
}
