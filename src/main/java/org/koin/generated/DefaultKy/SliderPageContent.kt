/*
 * Renders one page of a pager whose page numbers wrap around the item list. Each page becomes a
 * layout node aligned top-start, at least as tall as the Dp held in heightState, which is also
 * handed to HeightListenerModifier. Only ELKOfferMedium items get content, drawn by OfferContent
 * with the shared action, dismiss and click callbacks and the background colour. Any other item
 * type leaves the node empty. A page counts as current only when it matches the selected index and
 * the pager is not scrolling.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import sid.sdk.ui.models.root.ELKData

class SliderPageContent(
    private val horizontalPadding: Dp,
    private val pageCount: MutableIntState,
    private val items: MutableState<List<ELKData>>,
    private val selectedIndex: State<Int>,
    private val heightState: MutableState<Dp>,
    private val pagerState: PagerState,
    private val onAction: Function2<ELKOfferLarge?, @ParameterName("index") Int?, Unit>,
    private val onDismiss: Function0<Unit>,
    private val changedFlags: Int,
    private val onClickState: MutableState<Function1<Any?, Unit>>,
    private val colorState: MutableLongState,
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: PagerScope,
        page: Int,
        composer: Composer,
        changed: Int
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                1262355668,
                changed,
                -1,
                "sid.sdk.ui.base_components.elements.ShowContent.<anonymous>.<anonymous> (SliderSection.kt:197)"
            )
        }
        // With pageCount 3, page 7 maps to item 1, so later pages repeat the list; a pageCount of
        // zero throws ArithmeticException.
        val realIndex = page % pageCount.intValue
        val item = items.value[realIndex]
        val isCurrentPage = selectedIndex.value == realIndex
        // IntrinsicSize.Max plus heightIn(min = heightState.value) keeps the page at least as tall
        // as the stored height, so pages can share one height.
        val modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding)
            .height(IntrinsicSize.Max)
            .heightIn(min = heightState.value)
            .composed(factory = HeightListenerModifier(heightState))

        // Emits the top-start aligned box node that hosts the page
        val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materializeModifier(modifier)
        // A node can only be emitted through a compatible applier, and invalidApplier throws
        // otherwise.
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        // This call must stay paired with endNode below. The node is created on the first
        // insertion and reused by useNode on recomposition.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        val updater = Updater<ComposeUiNode>(composer)
        updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is remembered in the composition and pushed to the node only when the node
        // is new or the hash has changed.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        updater.set(materializedModifier, ComposeUiNode.SetModifier)

        // This group must be closed by the matching end call even when the item is not an
        // ELKOfferMedium and nothing is emitted.
        composer.startReplaceableGroup(-1669331599)
        if (item is ELKOfferMedium) {
            val linksClickListener = onClickState.value
            // Scrolling clears the current flag, so during a swipe even the selected page is
            // passed to OfferContent as not current.
            val isCurrent = isCurrentPage && !pagerState.isScrollInProgress
            val backgroundColor = colorState.longValue
            OfferContent(
                item,
                backgroundColor,
                Modifier.fillMaxWidth(),
                onAction,
                onDismiss,
                linksClickListener,
                isCurrent,
                composer,
                changedFlags and 0x1C00 or 0x180,
                0
            )
        }
        composer.endReplaceableGroup()
        composer.endNode()
        // Closes the trace section only when one is running, matching the conditional start at the
        // top.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
