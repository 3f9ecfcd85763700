package ru.calvovel.android.reader.readernew.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.c_2
import androidx.compose.animation.i_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import ru.calvovel.android.reader.readernew.ui.components.controls.FinishReadingButtonKt
import ru.calvovel.android.reader.readernew.ui.components.controls.ReaderBottomBarKt

/**
 * Bottom overlay content shown inside AnimatedVisibility. An optional finish-reading button is
 * stacked above the reader bottom bar.
 */
class BottomBarContent(
    val isFinishButtonVisible: State<Boolean>,
    val onFinishReading: () -> Unit,
    val barStateC: State<*>,
    val barStateD: State<*>,
    val barStateE: State<*>,
    val barStateF: State<*>,
    val barStateG: State<*>,
    val barStateH: State<*>,
    val barStateI: State<*>,
    val onBarPageChange: (Any?) -> Unit,
    val onBarActionK: () -> Unit,
    val onBarActionL: () -> Unit,
    val onBarSettingChange: (Any?) -> Unit,
    val onBarActionN: () -> Unit,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    /**
     * Not wrapped in a skip check, so it runs every time the animated visibility content is
     * invoked.
     */
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        animationFlags: Int,
    ) {
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(
            1524610178,
            animationFlags,
            -1,
            "ru.calvovel.android.reader.readernew.ui.NewAdsReaderScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (NewAdsReaderScreen.kt:325)"
        )

        // Column layout parameters
        val columnModifier = Modifier.fillMaxWidth()
        val columnArrangement = Arrangement.Top
        val columnAlignment = Alignment.Start
        val columnComposable = ColumnKt.columnMeasurePolicy(
            columnArrangement,
            columnAlignment,
            composer,
            0
        )
        val columnCurrentCompositeKeyHash =
            ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
        val columnCompositionLocals = composer.currentCompositionLocalMap
        val columnComposedModifier =
            ComposedModifierKt.materializeModifier(composer, columnModifier)
        val columnConstructor = ComposeUiNode.Constructor

        if (composer.applier == null) ComposablesKt.invalidApplier()
        composer.startReusableNode()
        // The column node is created only on first insertion and reused afterwards.
        if (composer.inserting) composer.createNode(columnConstructor) else composer.useNode()
        val columnComposerInstance = Updater.constructor_impl(composer)

        i_2.c(
            ComposeUiNode.Companion,
            columnComposerInstance,
            columnComposable,
            columnComposerInstance,
            columnCompositionLocals
        )
        Updater.set_impl_2(
            columnComposerInstance,
            columnComposedModifier,
            c_2.f(
                ComposeUiNode.Companion,
                columnComposerInstance,
                columnCurrentCompositeKeyHash,
                columnComposerInstance
            )
        )

        // Column content
        if (isFinishButtonVisible.value) {
            // Distinct group keys per branch mean toggling visibility inserts or removes the
            // button without disturbing the bottom bar's slots.
            composer.startReplaceGroup(-1170002881)
            // The null modifier together with default mask 2 makes the button use its default
            // modifier.
            FinishReadingButtonKt.FinishReadingButton(
                onFinishReading,
                null,
                composer,
                0,
                2
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1169900054)
            composer.endReplaceGroup()
        }

        // The null modifier is replaced by the callee's default, as flagged by the last mask
        // argument, 4096.
        ReaderBottomBarKt.ReaderBottomBar(
            barStateC,
            barStateD,
            barStateE,
            barStateF,
            barStateG,
            barStateH,
            barStateI,
            onBarPageChange,
            onBarActionK,
            onBarActionL,
            onBarSettingChange,
            onBarActionN,
            null,
            composer,
            224694,
            0,
            4096
        )

        // Finalize node
        composer.endNode()

        // Balances the traceEventStart above. It runs only while tracing is active.
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
    }
}
