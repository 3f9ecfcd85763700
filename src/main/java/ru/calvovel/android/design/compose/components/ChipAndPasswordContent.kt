/*
 * Supplies two composable bodies behind one three-argument function object, selected by mode. Each
 * branch casts its arguments to a layout scope, the Composer and an integer of flags. It then
 * either emits content between paired trace events or skips to the end of the group. The chip
 * branch shows one column per chip type holding every chip size, and the other branch shows the
 * change-password layout.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.calvovel.android.auth.presentation.password.change.ChangePasswordNoMailCallbacks
import ru.calvovel.android.auth.presentation.password.change.ui.ChangePasswordNoMailLayout

// Mode 0 renders every chip type and size; any other mode renders the change-password layout.
class ChipAndPasswordContent(val mode: Int) : Function3<Any?, Any?, Any?, Any> {
    /**
     * Arguments arrive untyped, so each branch casts them. Passing a scope of the wrong kind or a
     * non-Int third value throws ClassCastException.
     */
    override fun invoke(opt0: Any?, opt1: Any?, opt2: Any?): Any {
        when (this.mode) {
            0 -> {
                val scope = opt0 as FlowColumnScope
                val composer = opt1 as Composer
                val intValue = opt2 as Int
                // Flags of 0x10 make the first condition false with a low bit of 0, so the
                // composer may skip. Flags of 0x11 or 0x00 make the first condition true.
                if (composer.shouldExecute(intValue and 0x11 != 0x10, intValue and 0x1)) {
                    if (isTraceInProgress()) {
                        // Tracing starts only while a trace is being recorded, and the matching
                        // end below is guarded by the same check so the events stay paired.
                        traceEventStart(
                            -1859335524, intValue, -1,
                            "ru.calvovel.android.design.compose.components.ComposableSingletons\$LitresChipKt.lambda\$-1859335524.<anonymous> (LitresChip.kt:244)"
                        )
                    }
                    invokeComposable(composer) {
                    // Each chip type gets its own column, and within it one chip per size, each
                    // followed by a 4 dp spacer, so the grid grows with either enum.
                    ChipType.entries.forEach { type ->
                        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier) {
                            ChipSize.entries.forEach {
                                LitresChip(it, type)
                                Spacer(modifier = Modifier.size(4.dp))
                            }
                        }
                    }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val scope = opt0 as ColumnScope
                val composer = opt1 as Composer
                val intValue = opt2 as Int
                if (composer.shouldExecute(intValue and 0x11 != 0x10, intValue and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -226064322, intValue, -1,
                            "ru.calvovel.android.auth.presentation.password.change.ui.ComposableSingletons\$ChangePasswordNoMailLayoutKt.lambda\$-226064322.<anonymous> (ChangePasswordNoMailLayout.kt:56)"
                        )
                    }
                    invokeComposable(composer) {
                    // Both callbacks are empty lambdas, so user actions in this layout have no
                    // effect here.
                    ChangePasswordNoMailLayout(ChangePasswordNoMailCallbacks({ }, { }))
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}

/** Runs [content] on an explicit [composer], the way compiled composable lambdas are called. */
@Suppress("UNCHECKED_CAST")
private fun invokeComposable(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, 0)
}
