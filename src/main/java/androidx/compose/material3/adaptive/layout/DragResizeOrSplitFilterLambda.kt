/*
 * Runs one of several two-argument callbacks chosen by classId, casting the captured field and the
 * arguments p1 and p2 to the types each branch expects. Branch 0 forwards a drag delta. Branch 1
 * tests an activity and intent pair against a set of split filters. Branch 4 calls a fragment
 * method by reflection. Branches 2, 3 and the final one are composable bodies: p1 is the Composer
 * and p2 the change mask, and each composes its content only when shouldExecute allows it,
 * otherwise skipping to the group end. Any classId outside 0 to 4 reaches the final branch.
 */
package androidx.compose.material3.adaptive.layout

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.window.embedding.SplitPairFilter
import app.di.callComposable
import app.di.callComposableValue
import kotlin.coroutines.CoroutineContext
import app.lambda.DispatchFunction1
import ru.calvovel.android.customdebug.logs.presentation.DebugLogsUiState
import ru.calvovel.android.reviews.ui.compose.write.WriteReviewActionsLambda
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSlider
import ru.calvovel.android.shared.homepage.ui.block.list.compose.SliderErrorBlock
import ru.calvovel.android.shared.homepage.ui.holders.art.ArtSliderViewHolder
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.view.FailurePlaceholder
import ru.calvovel.android.ui.fragments.booklists.base.BaseBookListFragment

class DragResizeOrSplitFilterLambda(
    val field: Any?,
    val classId: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (classId) {
            0 -> {
                val field: DragToResizeState = this.field as DragToResizeState
                val delta: Float = p1 as Float
                field.dispatchRawDelta(delta);
                Unit
            }
            1 -> {
                val field: Set<*> = this.field as Set<*>
                val p1: Activity = p1 as Activity
                val p2: Intent = p2 as Intent
                // Returns true as soon as one filter matches the activity and intent. An empty set
                // gives false, and an element that is not a SplitPairFilter throws
                // ClassCastException.
                field.any { element ->
                    (element as SplitPairFilter).matchesActivityIntentPair(p1, p2)
                }
            }
            2 -> {
                val field: DebugLogsUiState = this.field as DebugLogsUiState
                val p1: Composer = p1 as Composer
                val p2: Int = p2 as Int
                // When p2 and 3 equals 2, the composer may skip the body. For example, p2 = 6
                // gives 2, so skipping is allowed, while p2 = 5 gives 1, so the body runs. The low
                // bit of p2 is passed as the second argument.
                if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(714446226, p2, -1, "ru.calvovel.android.customdebug.logs.presentation.EntriesList.<anonymous>.<anonymous> (DebugLogsScreen.kt:239)");
                    }
                    val verticalArrangement: Arrangement.HorizontalOrVertical = Arrangement.spacedBy(8.dp)
                    val changedInstance: Boolean = p1.changedInstance(field)
                    // The remembered content lambda is rebuilt only when field is a different
                    // instance or nothing has been stored yet. Otherwise the LazyColumn receives
                    // the same content object across recompositions.
                    var content: Any? = p1.rememberedValue()
                    if (changedInstance || content == Composer.Empty) {
                        content = DispatchFunction1(field, 4)
                        p1.updateRememberedValue(content)
                    }
                    // Items are spaced 8 dp apart, and the content is the remembered
                    // DispatchFunction1 built with id 4 over the captured state.
                    callComposable(p1, 24576) { LazyColumn(verticalArrangement = verticalArrangement,
                            content = content as LazyListScope.() -> Unit) }
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    p1.skipToGroupEnd();
                }
                Unit
            }
            3 -> {
                val field: ArtSliderViewHolder = this.field as ArtSliderViewHolder
                val p1: Composer = p1 as Composer
                val p2: Int = p2 as Int
                if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(869397992, p2, -1, "ru.calvovel.android.shared.homepage.ui.holders.art.ArtSliderViewHolder.<anonymous>.<anonymous>.<anonymous> (ArtSliderViewHolder.kt:66)");
                    }
                    // Reading blockStateFlow through collectAsStateWithLifecycle makes this body
                    // recompose when the flow emits. Collection is tied to the lifecycle's active
                    // state.
                    val state = callComposableValue(p1, 0) { field.blockStateFlow.collectAsStateWithLifecycle(
                            ).value } // lifecycle owner, minActiveState and context: defaults
                    val contentBlock: ContentBlockSlider? = state?.contentBlock as ContentBlockSlider?
                    if (contentBlock == null) {
                        // When there is no slider block, nothing is drawn. The trace is ended
                        // before the early return so that trace start and end stay paired.
                        if (isTraceInProgress()) {
                            traceEventEnd();
                        }
                        return Unit
                    }
                    val title = contentBlock.title
                    // The retry lambda is keyed on both the view holder instance and the content
                    // block, so a new block yields a new onRetry bound to it.
                    val changed: Boolean = p1.changedInstance(field) or p1.changed(contentBlock)
                    var onRetry: Any? = p1.rememberedValue()
                    if (changed || onRetry == Composer.Empty) {
                        onRetry = WriteReviewActionsLambda(1, field, contentBlock)
                        p1.updateRememberedValue(onRetry)
                    }
                    callComposable(p1, 0) { SliderErrorBlock(title, onRetry as () -> Unit) }
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    p1.skipToGroupEnd();
                }
                Unit
            }
            4 -> {
                val field: BaseBookListFragment<*, *> = this.field as BaseBookListFragment<*, *>
                val p1: List<*> = p1 as List<*>
                val p2: List<*> = p2 as List<*>
                // getDeclaredMethod finds only methods declared on BaseBookListFragment itself,
                // and setting isAccessible lets a non-public one be called. The method's return
                // value becomes the branch result, and a missing method throws
                // NoSuchMethodException.
                BaseBookListFragment::class.java.getDeclaredMethod("onCurrentListChanged", List::class.java, List::class.java)
                    .apply { isAccessible = true }.invoke(field, p1, p2)
            }
            else -> {
                val field: ArtSliderTileItem = this.field as ArtSliderTileItem
                val p1: Composer = p1 as Composer
                val p2: Int = p2 as Int
                if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-490036244, p2, -1, "ru.calvovel.android.slider.view.CompactBookItem.<anonymous>.<anonymous> (CompactBookForAb.kt:74)");
                    }
                    // This uses the same skip and trace pattern as the branches above and composes
                    // only the failure placeholder for the captured tile item.
                    callComposable(p1, 0) { FailurePlaceholder(field) }
                    if (isTraceInProgress()) {
                        traceEventEnd();
                    }
                } else {
                    p1.skipToGroupEnd();
                }
                Unit
            }
        }
    }
}
