/*
 * Renders a list of ELK items as the body of a ColumnScope content lambda. The list is kept in
 * remembered state, and each item is drawn by the composable that matches its type, inside its own
 * replaceable group. Spacers are placed between some kinds of item. The constructor's colors,
 * content builder and bit-packed flags are passed on to those item composables. Null items and
 * unmatched types only open and close an empty group.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Lambda
import sid.sdk.ui.models.root.ELKCustomElement
import sid.sdk.ui.models.root.ELKData

/**
 * Содержимое контейнера-пузыря: отрисовывает элементы ELK из списка с отступами между ними.
 */
class ColumnContentLambda(
    val _items: List<ELKData?>,
    val contentBuilder: Function2<Composer?, Int, Unit>,
    val horizontalPadding: Color,
    val verticalPadding: Color,
    val cornerRadius: Color,
    val spacing: Color,
    val radiiCount: Int,
    val borderColor: Color,
    val context: Context
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * Compose calls this with the column scope, the composer and the change flags; p1 is never
     * read.
     */
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        // The body is skipped only when p3 masked by 81 equals 16 and the composer allows
        // skipping: p3 = 16 skips, while p3 = 17 does not because bit 0 is set.
        if ((p3 and 81) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // This trace start is paired with traceEventEnd at the end of the body, and both run
            // only while tracing is in progress.
            if (isTraceInProgress()) {
                traceEventStart(
                    1977638759,
                    p3, -1,
                    "sid.sdk.ui.base_components.elements.ShowContent.<anonymous>.<anonymous> (ListSection.kt:194)"
                )
            }

            val items = _items
            // The state is rebuilt when the list differs from the one stored by the previous
            // composition, or when nothing is stored yet; an equal list keeps the existing state
            // object.
            val changed = p2.changed(items)
            var rememberedState = p2.rememberedValue()
            if (changed || rememberedState === Composer.Empty) {
                rememberedState = mutableStateOf(items)
                p2.updateRememberedValue(rememberedState)
            }
            @Suppress("UNCHECKED_CAST")
            val itemsState = rememberedState as MutableState<List<ELKData?>>
            // Iteration reads the remembered list rather than _items. The index counts every
            // entry, nulls included, so currentIndex is always the entry's list position.
            val iterator = itemsState.value.iterator()
            var index = 0
            while (iterator.hasNext()) {
                val item = iterator.next()
                val currentIndex = index++
                when (item) {
                    is ElkColors -> {
                        // Each branch opens a group with its own fixed key and closes it before
                        // the next item, so the groups stay balanced whatever types the list
                        // holds.
                        p2.startReplaceableGroup(772545500)
                        val element = item
                        // The colors are passed under other names (horizontalPadding becomes
                        // startColor, verticalPadding endColor, cornerRadius borderColor, spacing
                        // textColor). The flags keep radiiCount bits 10-21 in place and move bits
                        // 22-24 down to bits 4-6.
                        ElkColorsItem(
                            element = element,
                            content = contentBuilder,
                            modifier = null,
                            startColor = horizontalPadding,
                            endColor = verticalPadding,
                            borderColor = cornerRadius,
                            textColor = spacing,
                            composer = p2,
                            defaultFlags = radiiCount and 57344 or (radiiCount shr 18 and 112) or (radiiCount and 7168) or (radiiCount and 458752) or (radiiCount and 3670016),
                            _early = 4
                        )
                        // A gap of Dimens.elementSpacing follows every ElkColors item except the
                        // one at the last index, and only when DividerUtils.isDividerShown allows
                        // it for hasDivider.
                        val lastIndex = itemsState.value.lastIndex
                        if (lastIndex != currentIndex && DividerUtils.isDividerShown(
                                enabled = element.hasDivider
                            )
                        ) {
                            Spacer(Modifier.height(Dimens.elementSpacing), p2, 6)
                        }
                        p2.endReplaceableGroup()
                    }

                    is ItemDataButtonBlock -> {
                        p2.startReplaceableGroup(772545918)
                        // No click handler is passed. The flags keep radiiCount bits 7-9 and move
                        // bits 22-24 to bits 10-12.
                        ItemDataButtonBlockView(
                            item = item,
                            onItemClick = null,
                            borderColor = borderColor,
                            contentBuilder = contentBuilder,
                            composer = p2,
                            defaultFlags = radiiCount and 896 or (radiiCount shr 12 and 7168),
                            _early = 2
                        )
                        p2.endReplaceableGroup()
                    }

                    is ELKInfoCard -> {
                        p2.startReplaceableGroup(772546054)
                        val element = item
                        // The height is held to the content's minimum intrinsic height. The flags
                        // move radiiCount bits 22-24 to bits 7-9 and set bits 4 and 5 (48).
                        InfoCard(
                            element = element,
                            modifier = Modifier.height(
                                intrinsicSize = IntrinsicSize.Min
                            ),
                            contentBuilder = contentBuilder,
                            onClick = null,
                            composer = p2,
                            defaultFlags = radiiCount shr 15 and 896 or 48,
                            _early = 8
                        )
                        // The spacer check compares the item by equality with the last element,
                        // not by index. In [a, b] only a gets Dimens.infoCardSpacing below it.
                        val lastOrNull = itemsState.value.lastOrNull()
                        if (lastOrNull != item) {
                            Spacer(Modifier.height(Dimens.infoCardSpacing), p2, 6)
                        }
                        p2.endReplaceableGroup()
                    }

                    is ELKSpacer -> {
                        p2.startReplaceableGroup(772546320)
                        val element = item
                        // hasSpacer is true only when the directly preceding entry is also an
                        // ELKSpacer; for the first item previousIndex is -1, so it stays false.
                        val previousIndex = currentIndex - 1
                        var hasSpacer = false
                        if (previousIndex >= 0) {
                            val previousItem = itemsState.value[previousIndex]
                            val sanitizedP = previousItem
                            hasSpacer = sanitizedP is ELKSpacer
                        }
                        val isFirstItem = currentIndex == 0
                        val lastIndex = itemsState.value.lastIndex
                        val isLastItem = lastIndex == currentIndex
                        val sanitizedP2 = hasSpacer
                        // For [spacer, spacer], the second call gets isFirstItem false, isLastItem
                        // true and hasSpacer true.
                        SpacerElementRenderer.render(
                            element = element,
                            modifier = null,
                            isFirstItem = isFirstItem,
                            isLastItem = isLastItem,
                            hasSpacer = sanitizedP2,
                            composer = p2,
                            isLastHorizontal = 0,
                            _early = 2
                        )
                        p2.endReplaceableGroup()
                    }

                    is InputElementData -> {
                        p2.startReplaceableGroup(772546665)
                        val element = item
                        // The block fills the width, and its click action is a new OpenLinkAction
                        // built from the captured context on each pass.
                        InputTextBlock(
                            element = element,
                            modifier = Modifier.fillMaxWidth(),
                            onClick = OpenLinkAction(
                                context = context
                            ),
                            composer = p2,
                            defaultFlags = 48,
                            _early = 0
                        )
                        // Dimens.inputSpacing separates each input from the next, but none is
                        // added after the input at the last index.
                        val lastIndex = itemsState.value.lastIndex
                        if (lastIndex != currentIndex) {
                            Spacer(Modifier.height(Dimens.inputSpacing), p2, 6)
                        }
                        p2.endReplaceableGroup()
                    }

                    is ELKCustomElement -> {
                        p2.startReplaceableGroup(772547001)
                        val element = item
                        // Custom elements get a plain Modifier and the shared content builder; the
                        // flags move radiiCount bits 22-24 to bits 7-9 and add 48.
                        customElement(
                            item = element,
                            modifier = Modifier,
                            content = contentBuilder,
                            composer = p2,
                            _defaultFlags = radiiCount shr 15 and 896 or 48,
                            _early = 0
                        )
                        p2.endReplaceableGroup()
                    }

                    else -> {
                        // Null entries and any type not listed above land here, leaving only an
                        // empty group with its own key.
                        p2.startReplaceableGroup(772547113)
                        p2.endReplaceableGroup()
                    }
                }
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
