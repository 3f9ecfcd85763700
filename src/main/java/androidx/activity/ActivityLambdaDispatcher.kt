/*
 * Runs one of several small bodies chosen by `branch` against `owner`, in a single invokable
 * object. `invoke()` casts `owner` to the type that branch expects and returns what that branch
 * produces. Some branches read state, such as anchors, visual text or picker colour. Others build
 * objects, such as Koin parameters, an adapter or a selection controller, and the rest perform an
 * action and return `Unit`. Both fields are fixed at construction and nothing checks that they
 * match. A wrong pairing only fails with `ClassCastException` when invoked. Any `branch` outside
 * 0–12 falls into the `else` body, which expects a `SubscriptionPromoSliderViewHolder`.
 */
package androidx.activity

import androidx.compose.foundation.CapturedBodyFunction0
import androidx.compose.foundation.c_2
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.pager.b_2
import androidx.compose.foundation.text.contextmenu.provider.g_2
import androidx.compose.foundation.text.input.internal.i1
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.o0_2
import androidx.compose.material.CapturedSwitchFunction0
import androidx.compose.material3.adaptive.layout.ClassIdDispatchLambda
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider
import androidx.window.reflection.ReflectionUtils
import java.lang.reflect.Method
import org.koin.core.parameter.parameterSetOf
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.checkout.core.presentation.CheckoutFragment
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.compose.ComposeFeatureHostFragment
import ru.calvovel.android.commons.ui.BottomNavigationAndMiniPlayerVisibilityController
import ru.calvovel.android.genres.presentation.subgeners.SubGenresListFragment
import ru.calvovel.android.genres.presentation.subgeners.SubGenresListFragmentAdapterClosure2x1
import ru.calvovel.android.genres.presentation.subgeners.adapter.SubgenreDelegateAdapter
import ru.calvovel.android.playerx.ui.player.compose.hideSpeedSaver
import ru.calvovel.android.playerx.ui.player.compose.viewmodel.PlayerViewModel
import ru.calvovel.android.reader.readernew.NewAdsReaderViewActivity
import ru.calvovel.android.reader.readernew.contract.SelectionState
import ru.calvovel.android.reader.readernew.ui.components.selection.NewSelectionController
import ru.calvovel.android.reader.readernew.ui.components.selection.accessDraggablePicker
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockDynamicSwitchableTabsSlider
import ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.SubscriptionPromoSliderViewHolder
import ru.calvovel.android.tags.TagsAndGenresDelegateAdapter
import app.di.typed

/**
 * Function without arguments that runs the body selected by [branch] against [owner].
 */
class ActivityLambdaDispatcher(
    val owner: Any,
    val branch: Int,
) : () -> Any? {
    /**
     * The result type depends on the branch: a value, a Boolean, a Float, a built object or
     * `Unit`, so callers must know which branch they hold.
     */
    override fun invoke(): Any? = when (branch) {
        0 -> ComponentActivity.n(owner as ComponentActivity)
        1 -> (owner as AnchoredDraggableState<*>).anchors
        2 -> (owner as TextFieldSelectionState).a.visualText
        3 -> {
            val provider = owner as SafeActivityEmbeddingComponentProvider
            // If the consumer class cannot be resolved, the branch yields `false` without any
            // method lookup.
            val consumerClass = provider.b.consumerClassOrNull()
            if (consumerClass != null) {
                // `getMethod` throws `NoSuchMethodException` when no public `setSplitInfoCallback`
                // taking that class exists, so this only yields a Boolean when the method is
                // found.
                val method: Method = provider.a().getMethod("setSplitInfoCallback", consumerClass)
                ReflectionUtils.isPublic(method)
            } else {
                false
            }
        }
        // The threshold is strict: an `intValue` of 51 gives 1f, while exactly 50 gives 0f.
        4 -> if ((owner as MutableIntState).intValue > 50) 1f else 0f
        5 -> parametersOf((owner as CheckoutFragment).args)
        // Yields null when the fragment is detached (`activity` is null) or when its activity does
        // not implement the controller interface.
        6 -> (owner as ComposeFeatureHostFragment).activity as? BottomNavigationAndMiniPlayerVisibilityController
        7 -> {
            val fragment = owner as SubGenresListFragment
            // Both delegates receive callbacks bound to the same fragment, so item events from
            // either delegate reach that fragment.
            CompositeAdapter.Builder()
                .add(TagsAndGenresDelegateAdapter(SubGenresListFragmentAdapterClosure2x1(fragment)))
                .add(SubgenreDelegateAdapter(fragment.imageManager, ClassIdDispatchLambda(fragment, 4).typed()))
                .build()
        }
        8 -> hideSpeedSaver(owner as PlayerViewModel)
        9 -> {
            val activity = owner as NewAdsReaderViewActivity
            // Each of the seven callbacks is bound to the activity with its own branch number, and
            // their order must match the constructor's parameter order.
            NewSelectionController(
                i1(activity, 3),
                g_2(activity, 9).typed(),
                CapturedSwitchFunction0(activity, 7).typed(),
                o0_2(activity, 7),
                CapturedBodyFunction0(activity, 6).typed(),
                b_2(activity, 8).typed(),
                c_2(activity, 10).typed(),
            )
        }
        // Throws `ClassCastException` if the state currently holds anything other than a
        // `SelectionState`.
        10 -> ((owner as State<*>).value as SelectionState).pickerColor
        11 -> {
            // Only `MutableState` is checked at runtime, because the `Boolean` type argument is
            // erased.
            @Suppress("UNCHECKED_CAST")
            accessDraggablePicker(owner as MutableState<Boolean>, false)
            Unit
        }
        12 -> parameterSetOf(owner as ContentBlockDynamicSwitchableTabsSlider)
        else -> {
            (owner as SubscriptionPromoSliderViewHolder)
                .viewModel.retryLoadBooks()
            // Returns `Unit` explicitly so that this branch, like the other action branches,
            // yields a value.
            Unit
        }
    }
}
