/*
 * Renders one of four fixed Compose bodies, or nothing for kind 3, each time the instance is
 * invoked as a one-argument composable; the body is chosen by the kind given at construction.
 * invoke(first) casts that argument to the layout scope the chosen body expects and passes the
 * current composer along. Each body runs the same skip check on changed, opens a trace section
 * only while tracing is on, emits its content and closes the section, or else calls
 * skipToGroupEnd. The bodies share no state; the only state is the switch values remembered by
 * sectionCardSwitches.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components.base

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.composer.RememberManager
import androidx.compose.runtime.composer.linkbuffer.SlotTableEditor
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import ru.calvovel.android.auth.presentation.password.restore.ui.RecoverPasswordLayout
import ru.calvovel.android.design.compose.color.contentOnAccent
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * kind is read on every invoke but never changes, so a given instance always renders the same
 * body.
 */
internal class ComposableSwitchDispatcher(
    private val kind: Int
): @Composable (Any?) -> Unit {

    // The composer is the current one and changed is 0, so every body runs on each call.
    @Composable
    override fun invoke(first: Any?) {
        val second: Any? = currentComposer
        val third: Any? = 0
        // Kinds 0, 1 and 2 map to their own bodies; any other value except 3, negative ones
        // included, falls through to recoverPasswordPreview.
        when (kind) {
            0 -> this.sectionCardSwitches(
                scope = first as ColumnScope,
                composer = second as Composer,
                changed = third as Int
            )

            // Only kind 1 needs a RowScope; the other bodies cast first to ColumnScope, and a null
            // or differently typed argument fails the cast with ClassCastException before anything
            // is emitted.
            1 -> this.quizRestartButtonText(
                scope = first as RowScope,
                composer = second as Composer,
                changed = third as Int
            )

            2 -> this.congratulationSaleTitle(
                scope = first as ColumnScope,
                composer = second as Composer,
                changed = third as Int
            )

            // Kind 3 is the three-argument overload below, which does nothing.
            3 -> Unit

            else -> this.recoverPasswordPreview(
                scope = first as ColumnScope,
                composer = second as Composer,
                changed = third as Int
            )
        }
    }

    fun invoke(slots: Applier<*>, table: SlotTableEditor, rememberManager: RememberManager) = Unit

    // Three page-turn switches of the settings section card
    @Composable
    fun sectionCardSwitches(scope: ColumnScope, composer: Composer, changed: Int) {
        // The first argument is false only when bit 4 of changed is set and bit 0 is clear:
        // changed = 16 gives 16 and 0x11 = 16, so the composer may skip, while changed = 17 gives
        // 17 and the body runs.
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1388231168,
                    changed,
                    -1,
                    "ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.ComposableSingletons\$SectionCardKt.lambda\$1388231168.<anonymous> (SectionCard.kt:125)"
                )
            }

            // remember keys each state by its position in the body, so the three rows hold three
            // separate states, each starting at true; with an empty onClick nothing here ever sets
            // one to false.
            SettingSwitchRow(
                title = stringResource(ru.calvovel.android.audio.R.string.reader_setting_page_turn_title),
                checked = remember { mutableStateOf(true) },
                onClick = {
                }
            )

            SettingSwitchRow(
                title = stringResource(ru.calvovel.android.audio.R.string.reader_setting_page_turn_title),
                checked = remember { mutableStateOf(true) },
                onClick = {
                },
            )

            SettingSwitchRow(
                title = stringResource(ru.calvovel.android.audio.R.string.reader_setting_page_turn_title),
                checked = remember { mutableStateOf(true) },
                onClick = {
                },
            )

            // Closes the trace section opened above, under the same isTraceInProgress check.
            if (isTraceInProgress()) traceEventEnd()
        } else {
            // Skipping leaves the rows from the last execution in place instead of emitting them
            // again.
            composer.skipToGroupEnd()
        }
    }

    // Password recovery layout with sample data
    @Composable
    fun recoverPasswordPreview(scope: ColumnScope, composer: Composer, changed: Int) {
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -2101294740,
                    changed,
                    -1,
                    "ru.calvovel.android.auth.presentation.password.restore.ui.ComposableSingletons\$RecoverPasswordLayoutKt.lambda\$-2101294740.<anonymous> (RecoverPasswordLayout.kt:84)"
                )
            }

            // The arguments are positional sample values, and the empty lambda means the layout's
            // callback does nothing when it fires.
            RecoverPasswordLayout(
                true,
                "user@mail.example",
                {}
            )

            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    }

    // Sale title of the purchase congratulation block
    @Composable
    fun congratulationSaleTitle(scope: ColumnScope, composer: Composer, changed: Int) {
        // Same skip check as the other bodies, written as an early return, so nothing below runs
        // when the composer skips.
        if (!composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
            composer.skipToGroupEnd()
            return
        }

        if (isTraceInProgress()) {
            traceEventStart(
                1963640662,
                changed, -1,
                "ru.calvovel.android.subscription.congratulation.presentation.ComposableSingletons\$PurchaseCongratulationLayoutKt.lambda\$1963640662.<anonymous> (PurchaseCongratulationLayout.kt:239)"
            )
        }

        Text(
            stringResource(ru.calvovel.android.strings.R.string.subscriptions_landing_info_sale_title),
            style = LitresTextStyles.bodyM
        )


        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    // Text of the quiz restart button
    @Composable
    fun quizRestartButtonText(scope: RowScope, composer: Composer, changed: Int) {
        if (!composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1434214827,
                changed, -1,
                "ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose.ComposableSingletons\$BookFinderQuizKt.lambda\$-1434214827.<anonymous> (BookFinderQuiz.kt:483)"
            )
        }

        // The explicit color and fontWeight take precedence over LitresTextStyles.bodyM, because
        // Text uses style values only for parameters left unspecified; the padding adds 8.dp above
        // and 8.dp below, 16.dp of height in all.
        Text(
            stringResource(ru.calvovel.android.strings.R.string.quiz_restart),
            modifier = Modifier.padding(vertical = 8.dp),
            color = MaterialTheme.colorScheme.contentOnAccent,
            fontWeight = FontWeight.Bold,
            style = LitresTextStyles.bodyM
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
