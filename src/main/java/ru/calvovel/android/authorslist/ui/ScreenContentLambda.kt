/*
 * Supplies the bodies of two composable content lambdas selected by kind, with two captured values
 * held as first and second. Kind 0 takes PaddingValues and builds a full-size layout node with a
 * box measure policy and top padding, then draws AuthorsListView inside it from the current state
 * value and callbacks. Any other kind takes a LazyItemScope and draws SortingReviewButton between
 * two 16 dp spacers, with the click lambda remembered per callbacks instance. Both branches fill
 * in missing change flags, ask the composer whether to run, skip to the group end when not, and
 * emit trace events while tracing is on.
 */
package ru.calvovel.android.authorslist.ui

import androidx.compose.animation.CompositeKeyHashUpdater
import androidx.compose.animation.core.i0_2
import androidx.compose.animation.MeasurePolicyAndLocalsSetter
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.sequence.ui.reviews.SequenceReviewsCallbacks
import ru.calvovel.android.sequence.ui.reviews.SequenceReviewsUiState
import ru.calvovel.android.sequence.ui.reviews.layout.SortingReviewButton

// kind 0 renders the authors list content box, any other kind the reviews sorting item
class ScreenContentLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                // In this branch, first must be AuthorsListCallbacks and second a State holding an
                // AuthorsListUiState, or the casts throw.
                val callbacks = first as AuthorsListCallbacks
                val state = second as State<*>
                val p1 = p1 as PaddingValues
                val p2 = p2 as Composer
                var p3 = p3 as Int
                // When the caller left bits 1 and 2 unset, the composer compares the padding
                // itself. A change sets 0b0100 and no change sets 0b0010.
                if (p3 and 0b0110 == 0) {
                    p3 = p3 or if (p2.changed(p1)) 0b0100 else 0b0010
                }
                // The first argument is false only when the masked flags equal 0b1_0010. For
                // example, 0b1_0010 gives false and 0b1_0110 gives true. Bit 0 is passed along as
                // the second argument.
                if (p2.shouldExecute(p3 and 0b1_0011 != 0b1_0010, p3 and 0b0001)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            148986848,
                            p3,
                            -1,
                            "ru.calvovel.android.authorslist.ui.AuthorsListLayout.<anonymous> (AuthorsListLayout.kt:42)"
                        )
                    }

                    // Only the top inset from the padding is applied, so the bottom and side
                    // insets have no effect on this box.
                    val paddingModifier =
                        Modifier.fillMaxSize().padding(
                            top = p1.calculateTopPadding(),
                        )

                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = p2.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalMap = p2.currentCompositionLocalMap

                    val materializedModifier = p2.materializeModifier(paddingModifier)

                    val companion = ComposeUiNode.Companion
                    val constructor = companion.Constructor
                    // A missing applier is reported before any node is started.
                    if (p2.applier == null) {
                        invalidApplier()
                    }
                    // This start is matched by endNode after the content. A node is created only
                    // while inserting; otherwise the existing node is reused.
                    p2.startReusableNode()
                    if (p2.inserting) {
                        p2.createNode(constructor)
                    } else {
                        p2.useNode()
                    }

                    val updater = Updater<ComposeUiNode>(p2)
                    MeasurePolicyAndLocalsSetter.c(companion, p2, measurePolicy, p2, currentCompositionLocalMap)
                    updater.set(materializedModifier, CompositeKeyHashUpdater.f(companion, p2, compositeKeyHash, p2))

                    // The list view is composed between the node start and endNode, which makes it
                    // the content of this box.
                    AuthorsListView(state.value as AuthorsListUiState, callbacks, p2, 0)
                    p2.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When skipped, the node and its content are left as they are, and the state
                    // value is not read again.
                    p2.skipToGroupEnd()
                }

                return Unit
            }
            else -> {
                // In this branch, first must be the reviews data and second the reviews callbacks.
                val data = first as SequenceReviewsUiState.SequenceReviewsData
                val callbacks = second as SequenceReviewsCallbacks
                val p1 = p1 as LazyItemScope
                val p2 = p2 as Composer
                var p3 = p3 as Int
                // This is the same flag fill-in as kind 0, here comparing the lazy item scope.
                if (p3 and 0b0110 == 0) {
                    p3 = p3 or if (p2.changed(p1)) 0b0100 else 0b0010
                }
                if (p2.shouldExecute(p3 and 0b1_0011 != 0b1_0010, p3 and 0b0001)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1927658400,
                            p3,
                            -1,
                            "ru.calvovel.android.sequence.ui.reviews.layout.ReviewsLazyColumn.<anonymous>.<anonymous>.<anonymous> (SequenceReviewsDataLayout.kt:157)"
                        )
                    }
                    // The spacer flags keep the scope's bits (0b1110) and add 0b11_0000. For
                    // example, 0b0100 becomes 0b11_0100.
                    val spacerChanged = p3 and 0b1110 or 0b11_0000
                    p1.LitresSpacer(16.dp, p2, spacerChanged)
                    val sortingType = data.sortingType
                    val callbacksChanged = p2.changedInstance(callbacks)
                    var onSortingClick = p2.rememberedValue()
                    // The click lambda is rebuilt only when the callbacks instance changed or
                    // nothing was stored yet. Recompositions with the same callbacks therefore
                    // pass SortingReviewButton the same lambda.
                    if (callbacksChanged || onSortingClick === Composer.Empty) {
                        onSortingClick = i0_2(callbacks, 12)
                        p2.updateRememberedValue(onSortingClick)
                    }
                    SortingReviewButton(
                        sortingType,
                        onSortingClick as () -> Unit,
                        p2,
                        0
                    )
                    // The second spacer reuses the first spacer's flags, giving 16 dp above and
                    // below the button.
                    p1.LitresSpacer(16.dp, p2, spacerChanged)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // A skipped item keeps its spacers and button as they are, without reading the
                    // sorting type again.
                    p2.skipToGroupEnd()
                }

                return Unit
            }
        }
    }
}
