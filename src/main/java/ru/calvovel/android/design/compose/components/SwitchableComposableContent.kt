/*
 * Puts two unrelated composable bodies behind one three-argument function type, chosen by
 * branchIndex. The constructor holds an untyped state and payload, and invoke casts them and its
 * three arguments to the types its branch expects. A mismatched type therefore fails with a
 * ClassCastException. Branch 0 shows a hint along with an inner text field while the search text
 * is empty. Every other branch emits a scrolling column of reader settings toggles, a spacer and
 * actions.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.animation.ColumnKeyUpdater
import androidx.compose.animation.ComposeNodeSetter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.TextFieldStringBuilderKt
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text_Nvy7gAk
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.getCurrentCompositeKeyHashCode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.unit.dp
import readersettings.ReaderContentSettingsCallback
import ru.calvovel.android.customdebug.presentation.reader.ReaderContentSettingsUiState
import ru.calvovel.android.customdebug.ui.reader.ReaderContentActions
import ru.calvovel.android.customdebug.ui.reader.ReaderContentToggles
import ru.calvovel.android.design.compose.color.getContentOnSecondary
import ru.calvovel.android.design.compose.extensions.LitresSpacer_ziNgDLE

class SwitchableComposableContent(
    val branchIndex: Int,
    val state: Any,
    val payload: Any
) : (Any?, Any?, Any?) -> Unit {

    // Branch 0 draws the search field hint, any other branch lays out the reader content settings.
    override fun invoke(p0: Any?, p1: Any?, p2: Any?) {
        when (branchIndex) {
            0 -> {
                val searchState = state as LitresSearchFieldState
                val hint = payload as String
                val innerTextField = p0 as (Composer, Int) -> Unit
                val composer = p1 as Composer
                // p2 is the change-flag word: bits 1 and 2 describe innerTextField, and when both
                // are zero the composer compares the instance, recording 4 for changed or 2 for
                // same.
                var intValue = p2 as Int
                if (intValue and 6 == 0) {
                    intValue = intValue or if (composer.changedInstance(innerTextField)) 4 else 2
                }
                if (composer.shouldExecute(intValue and 19 != 18, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-392388908, intValue, -1, "ru.calvovel.android.design.compose.components.SearchTextField.<anonymous> (LitresSearchField.kt:219)")
                    }
                    // Each outcome opens a replace group with its own key, the empty group
                    // included, so the composer inserts or drops the hint when the search text
                    // turns empty or non-empty.
                    if (searchState.text.isEmpty()) {
                        composer.startReplaceGroup(1243095266)
                        // Only the hint text and its colour are supplied here, and the colour is
                        // the theme's content-on-secondary colour.
                        Text_Nvy7gAk(
                            hint,
                            null,
                            getContentOnSecondary(MaterialTheme.colorScheme, composer, 0),
                            null,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            0,
                            0,
                            262138
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1243260558)
                        composer.endReplaceGroup()
                    }
                    // The inner text field is emitted after the optional hint, and the trace end
                    // here depends on this call's boolean result, not on isTraceInProgress.
                    if (TextFieldStringBuilderKt.invokeInnerTextField(composer, intValue and 14, innerTextField)) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val readerState = state as ReaderContentSettingsUiState
                val callback = payload as ReaderContentSettingsCallback
                // p0 is padding applied outside the scroll container, so the scrolled content
                // stays clear of it.
                val values = p0 as PaddingValues
                val composer = p1 as Composer
                var intValue = p2 as Int
                if (intValue and 6 == 0) {
                    intValue = intValue or if (composer.changed(values)) 4 else 2
                }
                if (composer.shouldExecute(intValue and 19 != 18, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1251342576, intValue, -1, "ru.calvovel.android.customdebug.ui.reader.ReaderContentSettingsLayout.<anonymous> (ReaderContentSettingsScreen.kt:102)")
                    }
                    // Order matters: the first padding sits outside the scroll, while the 16 dp
                    // horizontal and 8 dp vertical padding sits inside it and scrolls with the
                    // content.
                    val modifier = Modifier
                        .fillMaxSize()
                        .padding(values)
                        .verticalScroll(
                            state = rememberScrollState(0, composer, 0, 1)
                        )
                        .padding(
                            horizontal = 16.dp,
                            vertical = 8.dp
                        )
                    // Top arrangement with start alignment stacks the children from the top-start
                    // corner.
                    val policy = columnMeasurePolicy(
                        Arrangement.Top,
                        Alignment.Start,
                        composer,
                        0
                    )
                    // The composite key hash identifies this position in the composition and is
                    // written into the node below.
                    val hashCode = java.lang.Long.hashCode(getCurrentCompositeKeyHashCode(composer, 0))
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val modifier1 = composer.materializeModifier(modifier)
                    val companion = androidx.compose.ui.node.ComposeUiNode.Companion
                    val constructor = companion.constructor
                    // Nodes can be emitted only when the composer has an applier; otherwise
                    // invalidApplier is called before any node work.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // On first composition the composer is inserting and creates a new layout
                    // node; on recomposition it reuses the node already at this position.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val composer1 = Updater.constructor_impl(composer)
                    // The measure policy, composition locals, modifier and key hash are all set on
                    // the node emitted just above.
                    ComposeNodeSetter.setMeasurePolicyAndLocals(
                        companion,
                        composer1,
                        policy,
                        composer1,
                        currentCompositionLocalMap
                    )
                    Updater.set_impl_2(
                        composer1,
                        modifier1,
                        ColumnKeyUpdater.updateCompositeKeyHash(companion, composer1, hashCode, composer1)
                    )
                    val instance = ColumnScopeInstance
                    // These children are composed between startReusableNode and endNode, so the
                    // toggles, a 24 dp spacer and the actions become children of this column in
                    // that order.
                    ReaderContentToggles(instance, readerState, callback, composer, 6)
                    LitresSpacer_ziNgDLE(instance, 24.dp, composer, 54)
                    ReaderContentActions(instance, callback, composer, 6)
                    // endNode pairs with startReusableNode above and closes the node group.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
