package androidx.compose.material

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.BranchActionFunction
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Lays out the front layer of the backdrop scaffold and the snackbar host below it.
 */
internal class BackdropFrontLayerContent(
    val headerHeight: Float,
    val clampEnabled: Boolean,
    val gesturesEnabled: Boolean,
    val scaffoldState: BackdropScaffoldState,
    val anchoredDraggableState: AnchoredDraggableState<BackdropValue>,
    val coroutineScope: CoroutineScope,
    val shape: Shape,
    val frontLayerBackgroundColor: Long,
    val frontLayerContentColor: Long,
    val elevation: Float,
    val peekHeight: Float,
    val calculateFrontLayerTopPx: Float,
    val calculateBackLayerConstraintsMaxHeight: Float,
    val backLayerContent: Function2<Composer?, Int, Unit>,
    val backLayerBackgroundColor: Long,
    val snackbarHost: Function3<SnackbarHostState, Composer?, Int, Unit>
) : Function4<Any, Float, Composer?, Int, Unit> {

    override fun invoke(p1: Any, p2: Float, p3: Composer?, p4: Int) {
        val constraints = p1 as Constraints
        val calculateCurrentOffset = p2
        val composer = p3 as Composer
        val changed = p4 as Int
        var changedpar = changed
        // When the caller gave no stability bits for the constraints, they are compared now: 4
        // marks them changed and 2 marks them the same.
        if ((changed and 6) == 0) {
            changedpar = changed or (if (composer.changed(constraints.value)) 4 else 2)
        }
        // The same check for the current offset, using bits 16 and 32.
        if ((changed and 48) == 0) {
            changedpar = changedpar or (if (composer.changed(calculateCurrentOffset)) 32 else 16)
        }
        // The body is skipped only when both inputs report unchanged (masked value 146) and bit 0
        // does not force execution.
        if (composer.shouldExecute((changedpar and 147) != 146, changedpar and 1)) {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    -323178911,
                    changedpar,
                    -1,
                    "androidx.compose.material.BackdropScaffold.<anonymous>.<anonymous> (BackdropScaffold.kt:398)"
                )
            }
            // Shared with the anchors calculation, which reads the final offset.
            val actualOffset = Ref.FloatRef()
            // Example: maxHeight 800 and headerHeight 56 give 744. With clamping enabled and a
            // current offset of 600, actualOffset is 600.
            val realOffset =
                constraints.maxHeight
                    .toFloat() - headerHeight
            actualOffset.element = realOffset
            if (clampEnabled) {
                actualOffset.element = Math.min(
                    realOffset,
                    calculateCurrentOffset
                )
            }

            // Nested scroll is connected only while gestures are enabled.
            val nestedScroll = if (gesturesEnabled)
                Modifier.nestedScroll(
                    scaffoldState.nestedScrollConnection
                ) else Modifier

            val position = Orientation.Vertical
            val anchorable =
                nestedScroll.draggableAnchors(
                    anchoredDraggableState,
                    position,
                    l0_2(calculateFrontLayerTopPx, scaffoldState, actualOffset)
                )
                    .anchoredDraggable(
                        anchoredDraggableState,
                        position,
                        gesturesEnabled
                    )

            // The non-short-circuit or makes both changed calls run every time, which keeps the
            // sequence of slot reads stable across recompositions.
            val stateChanged = composer.changed(scaffoldState) or composer.changedInstance(coroutineScope)
            var semanticsBlock = composer.rememberedValue()
            // The semantics lambda is rebuilt only when the scaffold state or the coroutine scope
            // changes; otherwise the remembered one is reused.
            if (stateChanged || semanticsBlock == Composer.Empty) {
                semanticsBlock = BranchActionFunction(4, scaffoldState, coroutineScope)
                composer.updateRememberedValue(semanticsBlock)
            }
            val semanticsModifier = anchorable.semantics(
                properties = semanticsBlock as (SemanticsPropertyReceiver) -> Unit
            )

            SurfaceKt.Surface_F_jzlyU(
                semanticsModifier,
                shape,
                frontLayerBackgroundColor,
                frontLayerContentColor,
                null,
                elevation,
                ComposableLambdaKt.rememberComposableLambda(
                    356452509,
                    true,
                    m0_2(
                        calculateBackLayerConstraintsMaxHeight,
                        backLayerContent,
                        backLayerBackgroundColor,
                        gesturesEnabled,
                        scaffoldState,
                        coroutineScope
                    ),
                    composer,
                    54
                ),
                composer,
                1572864,
                16
            )
            // The snackbar host is lifted by peekHeight only while revealed and only when
            // actualOffset equals the unclamped maxHeight minus headerHeight. In the example
            // above, 600 is not 744, so the padding is 0.dp.
            val rememberedValue = Modifier.padding(
                bottom = if (scaffoldState.isRevealed && actualOffset.element
                    == constraints.maxHeight.toFloat() - headerHeight
                ) peekHeight.dp else 0.dp
            )

            // Bottom-center alignment places the snackbar host at the bottom of the full height.
            val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(
                Alignment.Companion.getBottomCenter(),
                false
            )
            val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(
                composer,
                0
            )
            val local = composer.getCurrentCompositionLocalMap()
            val composedModifier = ComposedModifierKt.materializeModifier(
                composer,
                rememberedValue
            )
            val companion = ComposeUiNode.Companion
            val constructor = companion.getConstructor()
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = composer
            val init = MergedInterfaceCallbacks.d(
                companion,
                updater,
                measurePolicy,
                updater,
                local
            )
            if (updater.getInserting() || !Intrinsics.areEqual(
                    updater.rememberedValue(),
                    currentCompositeKeyHash
                )
            ) {
                g_2.c(currentCompositeKeyHash, updater, currentCompositeKeyHash, init)
            }
            Updater<ComposeUiNode>(updater).set(
                composedModifier,
                companion.SetModifier
            )
            // The snackbar host is the box's only child and is given the scaffold's own
            // SnackbarHostState.
            snackbarHost.invoke(scaffoldState.snackbarHostState, composer, 0)
            composer.endNode()

            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        } else {
            // Both inputs are unchanged and no execution is forced, so the previous layout is
            // kept.
            composer.skipToGroupEnd()
        }
    }
}
