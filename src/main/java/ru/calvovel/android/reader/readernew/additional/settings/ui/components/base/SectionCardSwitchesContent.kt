/*
 * Fills a ColumnScope section card with three page-turn switch rows, each seeded from its own
 * remembered state set to true and given an empty change handler.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components.base

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource

internal class SectionCardSwitchesContent : Function3<ColumnScope, Composer, Int, Unit> {

    @Composable
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // changed = 16 (bit 4 set, bit 0 clear) gives 16 and 0x11 = 16, so the composer may skip;
        // changed = 0 or 17 always runs the body.
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1089116375,
                    changed,
                    -1,
                    "ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.ComposableSingletons\$SectionCardKt.lambda\$-1089116375.<anonymous> (SectionCard.kt:92)"
                )
            }

            // Each remember call is keyed by position, so the three rows keep separate states
            // across recompositions; the empty onCheckedChange leaves each of them at true.
            SettingSwitchRow(
                name = stringResource(ru.calvovel.android.audio.R.string.reader_setting_page_turn_title),
                checked = remember { mutableStateOf(true) },
                onCheckedChange = {
                }
            )

            SettingSwitchRow(
                name = stringResource(ru.calvovel.android.audio.R.string.reader_setting_page_turn_title),
                checked = remember { mutableStateOf(true) },
                onCheckedChange = {
                },
            )

            SettingSwitchRow(
                name = stringResource(ru.calvovel.android.audio.R.string.reader_setting_page_turn_title),
                checked = remember { mutableStateOf(true) },
                onCheckedChange = {
                },
            )

            if (isTraceInProgress()) traceEventEnd()
        } else {
            // skipToGroupEnd keeps the rows from the last execution instead of emitting them
            // again.
            composer.skipToGroupEnd()
        }
    }
}
