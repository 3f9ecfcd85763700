/*
 * Supplies composable content as a three-argument lambda whose branch is chosen by kind. Kind 0
 * draws the body of the book card's "what is" bottom sheet inside a column, and any other kind
 * draws the snackbar currently held by a host state. Each branch casts target and the three
 * arguments to the types it expects, so a kind paired with the wrong arguments fails with a
 * ClassCastException. Both branches skip their body when the composer reports nothing to redo, and
 * wrap it in trace events only while tracing is active.
 */
package ru.calvovel.android.bookcard.presentation.ui.compose

import androidx.compose.animation.CompositeKeyHashUpdater
import androidx.compose.animation.MeasurePolicyAndLocalsSetter
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text_Nvy7gAk
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.getCurrentCompositeKeyHashCode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.p_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.design.compose.color.getContentOnSecondary
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer_ziNgDLE
import ru.calvovel.android.design.compose.snackbar.LitresSnackbar_FHprtrg
import ru.calvovel.android.design.compose.snackbar.LitresSnackbarVisual
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * target holds the data the chosen branch reads, a sheet screen for kind 0 and a snackbar host
 * state otherwise. kind is fixed for the life of the instance.
 */
public class SheetOrSnackbarContent(
    private val target: Any,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Unit {
    /**
     * p2 is always the Composer and p3 the Int handed to shouldExecute and tracing. p1 differs by
     * branch: a ColumnScope for the sheet and SnackbarData for the snackbar.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            // Content of the "what is" bottom sheet on the book card.
            0 -> {
                val sheet = target as ComposeScreen.BookCardWhatIsBottomSheet
                val scope: ColumnScope = p1 as ColumnScope
                val composer: Composer = p2 as Composer
                val changed: Int = p3 as Int
                // When shouldExecute returns false, none of the body runs and skipToGroupEnd keeps
                // the content composed last time. Otherwise the nodes are created on first
                // composition or reconciled against the existing ones.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            190973384,
                            changed,
                            -1,
                            "ru.calvovel.android.bookcard.presentation.ui.compose.BookCardWhatIsBottomSheet.<anonymous> (BookCardWhatIsBottomSheet.kt:49)",
                        )
                    }
                    // These 16 dp set the side padding, both spacers and the gap under the title,
                    // so changing the value moves all of them together. Only the bottom padding
                    // has its own 24 dp.
                    val spacing = 16f
                    val columnModifier: Modifier = Modifier.padding(
                        start = Dp(spacing),
                        end = Dp(spacing),
                        bottom = Dp(24f),
                    )
                    // Top arrangement with start alignment stacks the children from the top, each
                    // one against the start edge.
                    val columnPolicy: MeasurePolicy = columnMeasurePolicy(
                        Arrangement.Top,
                        Alignment.Start,
                        composer,
                        0,
                    )
                    // The key hash, the composition locals and the materialized modifier are
                    // captured before the node is opened, and the updater then writes them into
                    // it.
                    val columnKeyHash: Int = getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val columnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val columnMaterialized: Modifier = composer.materializeModifier(columnModifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val columnConstructor: () -> ComposeUiNode = nodeCompanion.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // This opens the column's layout node, which stays open until the endNode
                    // after the description. Every node emitted in between becomes its child.
                    // While inserting, a new node is built from the constructor; otherwise the
                    // node already at this position is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(columnConstructor)
                    } else {
                        composer.useNode()
                    }
                    val columnUpdater: Composer = Updater.constructor_impl(composer)
                    // The measure policy, locals, modifier and key hash are written into the node.
                    // On reuse this brings an existing node up to the current values.
                    MeasurePolicyAndLocalsSetter.c(nodeCompanion, columnUpdater, columnPolicy, columnUpdater, columnLocals)
                    Updater.set_impl(
                        columnUpdater,
                        columnMaterialized,
                        CompositeKeyHashUpdater.f(nodeCompanion, columnUpdater, columnKeyHash, columnUpdater),
                    )
                    // Leaves a 16 dp gap between the column's top padding edge and the drag
                    // handle.
                    LitresSpacer_ziNgDLE(ColumnScopeInstance, Dp(spacing), composer, 54)
                    // The box fills the width and centers its child, so the fixed-size handle sits
                    // in the horizontal middle of the sheet.
                    val boxModifier: Modifier = Modifier.fillMaxWidth().wrapContentHeight()
                    val boxPolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val boxKeyHash: Int = getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val boxLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val boxMaterialized: Modifier = composer.materializeModifier(boxModifier)
                    val boxConstructor: () -> ComposeUiNode = nodeCompanion.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // The nested box node is closed by the endNode right after the handle. That
                    // close must come before the next spacer, so the spacer belongs to the column
                    // and not to the box.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(boxConstructor)
                    } else {
                        composer.useNode()
                    }
                    val boxUpdater: Composer = Updater.constructor_impl(composer)
                    MeasurePolicyAndLocalsSetter.c(nodeCompanion, boxUpdater, boxPolicy, boxUpdater, boxLocals)
                    Updater.set_impl(
                        boxUpdater,
                        boxMaterialized,
                        CompositeKeyHashUpdater.f(nodeCompanion, boxUpdater, boxKeyHash, boxUpdater),
                    )
                    // Drag handle at the top of the sheet.
                    val handleModifier: Modifier = Modifier.size(Dp(32f), Dp(4f))
                    val themeStable = MaterialTheme.`$stable`
                    // A RoundedCornerShape of 100 percent gives the 32 by 4 dp bar fully rounded
                    // ends. Its color is the theme's content-on-secondary color.
                    Box(
                        handleModifier.background(
                            getContentOnSecondary(MaterialTheme.getColorScheme(composer, themeStable), composer, 0),
                            RoundedCornerShape(100),
                        ),
                        composer,
                        0,
                    )
                    composer.endNode()
                    LitresSpacer_ziNgDLE(ColumnScopeInstance, Dp(spacing), composer, 54)
                    val titleResId: Int? = sheet.titleResId
                    // Both branches emit a replace group, but with different keys. When the title
                    // switches between null and a resource, the composer therefore replaces the
                    // group instead of reusing it.
                    if (titleResId == null) {
                        composer.startReplaceGroup(-1613615490)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1613615489)
                        val titleStyle: TextStyle = LitresTextStyles.title2
                        val titleColor = getContentPrimary(MaterialTheme.getColorScheme(composer, themeStable))
                        val titleWeight: FontWeight = FontWeight.Bold
                        // The title uses the title2 style, bold weight and the primary content
                        // color. Its text is looked up from the resource id on each composition.
                        Text_Nvy7gAk(
                            stringResource(titleResId, composer, 0),
                            null,
                            titleColor,
                            null,
                            0L,
                            null,
                            titleWeight,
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
                            titleStyle,
                            composer,
                            1572864,
                            0,
                            131002,
                        )
                        p_2.e(spacing, ColumnScopeInstance, composer, 54)
                    }
                    // The description is rendered in every case, in bodyL style at normal weight.
                    // Without a title, it comes right after the 16 dp spacer below the handle.
                    val descriptionStyle: TextStyle = LitresTextStyles.bodyL
                    val descriptionColor = getContentPrimary(MaterialTheme.getColorScheme(composer, themeStable))
                    val descriptionWeight: FontWeight = FontWeight.Normal
                    Text_Nvy7gAk(
                        stringResource(sheet.descriptionResId, composer, 0),
                        null,
                        descriptionColor,
                        null,
                        0L,
                        null,
                        descriptionWeight,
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
                        descriptionStyle,
                        composer,
                        1572864,
                        0,
                        131002,
                    )
                    // Closes the column node opened before the first spacer. The trace end below
                    // must follow it so that every trace start is paired.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Snackbar of the chapter comments screen.
            else -> {
                // In this branch target must be a SnackbarHostState and p1 a SnackbarData, or the
                // casts throw.
                val hostState: SnackbarHostState = target as SnackbarHostState
                val snackbarData: SnackbarData = p1 as SnackbarData
                val composer: Composer = p2 as Composer
                val changed: Int = p3 as Int
                // The same skip rule as in the sheet branch applies here.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1092937185,
                            changed,
                            -1,
                            "ru.calvovel.android.solnovio.ui.SolnoVioSnackbar.<anonymous>.<anonymous> (SolnoVioScreen.kt:172)",
                        )
                    }
                    // The message is read from the host state's current data at composition time.
                    // While no snackbar is showing, an empty group is emitted and nothing is
                    // drawn.
                    val currentSnackbarData: SnackbarData? = hostState.currentSnackbarData
                    if (currentSnackbarData == null) {
                        composer.startReplaceGroup(455465678)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(455465679)
                        // This cast requires every snackbar shown through this host to carry
                        // LitresSnackbarVisual visuals. Their isErrorMsg flag is passed on to the
                        // snackbar.
                        val visual = currentSnackbarData.visuals as LitresSnackbarVisual
                        // Limited width on tablets, full width otherwise.
                        val snackbarModifier: Modifier = if (composer.consume(LocalContext).isTablet()) {
                            // For example, on a tablet the snackbar may be narrower than the
                            // screen but never wider than 360 dp.
                            Modifier.widthIn(max = Dp(360f))
                        } else {
                            Modifier.fillMaxWidth()
                        }
                        LitresSnackbar_FHprtrg(
                            currentSnackbarData.visuals.message,
                            snackbarModifier,
                            null,
                            visual.isErrorMsg,
                            0L,
                            null,
                            composer,
                            0,
                            52,
                        )
                        // Closes the replace group opened for the non-null case. The null case
                        // opens and closes its own empty group above.
                        composer.endReplaceGroup()
                    }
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
