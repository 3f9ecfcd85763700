/*
 * Holds several one-argument callbacks behind a single function type, chosen by caseId and run
 * against a stored target. The cases restore a LazyListState, apply a scroll delta, forward a
 * reader theme, call private members through reflection, register navigation entries, transform an
 * image request, wrap overflow content or start a search. Any other number tests membership in a
 * collection. Each case casts both inputs, so a mismatch fails with a cast exception.
 */
package androidx.compose.foundation

import android.content.Context
import android.graphics.Bitmap

import androidx.compose.foundation.layout.FlowLayoutOverflowState
import androidx.compose.foundation.layout.FlowRowOverflowIndicatorCaseFunction2
import androidx.compose.foundation.lazy.LazyListPrefetchStrategy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import androidx.window.embedding.OverlayControllerImpl

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.FitCenter

import kotlin.math.roundToInt

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ReaderTheme
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.tiles.util.glide.StackedCardTransformation
import ru.calvovel.android.user.mybooks.navigator.showDeleteBookFileDialogNavGraph
import ru.calvovel.search.ui.FilterableSearchFragment

class TargetCaseFunction1(private val target: Any, private val caseId: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            2 -> {
                val strategy = target as LazyListPrefetchStrategy
                (p1 as List<Int>).let { (i, j) ->
                    LazyListState(
                        firstVisibleItemIndex = i,
                        firstVisibleItemScrollOffset = j,
                        prefetchStrategy = strategy
                    )
                }
            }

            0 -> {
                val scrollState = target as ScrollState
                val requestedDelta = p1 as Float
                val scrollConsumed: Float
                // The fractional leftover from earlier calls is added back, so sub-pixel deltas
                // accumulate across calls instead of being lost.
                val scrollAxisRange = scrollState.value + requestedDelta + scrollField(scrollState, "accumulator") as Float
                val newScrollValue = scrollAxisRange.coerceIn(0f, scrollState.maxValue.toFloat())
                val absNewScrollValue = newScrollValue.let {
                    val hasCrossedBounds = scrollAxisRange != it
                    val type = scrollState.value
                    // Worked case: value 100, max 300, leftover 0.3 and delta 10.4 give 110.7, a
                    // diff of 10.7 rounded to 11, a new value of 111, a leftover of -0.3 and 10.4
                    // reported as consumed.
                    val floatDiff = it - type
                    val roundDiff = floatDiff.roundToInt()
                    val consumed = roundDiff + type
                    (scrollField(scrollState, "value\$delegate") as MutableIntState).intValue = consumed
                    ScrollState::class.java.getDeclaredField("accumulator").apply { isAccessible = true }.setFloat(scrollState, floatDiff - roundDiff)
                    // At a bound, only the distance actually moved is reported: value 295, max 300
                    // and delta 10 clamp 305 to 300, and the case returns 5.
                    if (hasCrossedBounds) {
                        scrollConsumed = newScrollValue - type
                    } else {
                        scrollConsumed = requestedDelta
                    }
                    scrollConsumed
                }
                absNewScrollValue
            }

            6 -> {
                val listener = target as (SettingsAction) -> Unit
                p1 as ReaderTheme
                listener.invoke(SettingsAction.SelectTheme(theme = p1))
                Unit
            }

            3 -> {
                val imm = target as OverlayControllerImpl
                p1 as List<*>
                // The served controller's own init lambda (private) takes the list.
                OverlayControllerImpl::class.java.getDeclaredMethod("_init_\$lambda\$6", OverlayControllerImpl::class.java, List::class.java)
                    .apply { isAccessible = true }.invoke(null, imm, p1)
            }

            4 -> {
                // SaveableStateHolderImpl is private in runtime-saveable; its registry is read by its getter.
                val holderClass = Class.forName("androidx.compose.runtime.saveable.SaveableStateHolderImpl")
                val saveable = holderClass.cast(target)
                (holderClass.getMethod("getParentSaveableStateRegistry").apply { isAccessible = true }.invoke(saveable) as SaveableStateRegistry?)?.canBeSaved(p1!!) != false
            }

            5 -> {
                p1 as EntryProviderScope<NavKey>
                val navigator = target as ComposeFeatureNavigator
                p1.showDeleteBookFileDialogNavGraph(navigator)
                Unit
            }

            7 -> {
                val context = target as Context
                val request = p1 as RequestBuilder<Bitmap>

                val transformation = StackedCardTransformation(context = context)
                // MultiTransformation applies its list in order, so the stacked-card
                // transformation runs before FitCenter. The builder returned by transform is the
                // result.
                request.transform(
                    MultiTransformation(
                        listOf<BitmapTransformation>(
                            transformation,
                            FitCenter()
                        )
                    ),
                )
            }

            1 -> {
                val content = target as Function3<*, *, *, *>
                val state = p1 as FlowLayoutOverflowState
                composableLambdaInstance(1742323353, true, FlowRowOverflowIndicatorCaseFunction2(0, state, content))
            }

            8 -> {
                val llmDialog = target as FilterableSearchFragment
                p1 as String
                llmDialog.viewModel.loadDataForAQuery(p1)
                Unit
            }

            else -> {
                val keys = target as Collection<Any?>
                // Any caseId not matched above, such as 9 or a negative number, lands here, so the
                // target must be a collection. The result tells whether p1 is among its elements.
                p1 in keys
            }
        }
    }

    /** Reads a private field of the served ScrollState. */
    private fun scrollField(state: ScrollState, name: String): Any? =
        ScrollState::class.java.getDeclaredField(name).apply { isAccessible = true }.get(state)
}
