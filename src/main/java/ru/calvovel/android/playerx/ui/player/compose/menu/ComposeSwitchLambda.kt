package ru.calvovel.android.playerx.ui.player.compose.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import kotlinx.collections.immutable.ImmutableList

import ru.calvovel.android.reader.readernew.ui.components.screen.ReaderScreenDisplayStrategy
import ru.calvovel.android.reader.readernew.ui.components.screen.backgroundColor
import ru.calvovel.android.subscription.freeperiod.presentation.ui.sheetContentPhone

/**
 * Holds three unrelated composable lambdas with a scope receiver; [kind] selects which one runs
 * with the captured [payload] and [content].
 */
internal class ComposeSwitchLambda(
    val kind: Int,
    val payload: Any?,
    val content: Function<*>
) : @Composable (Any?) -> Unit {

    /**
     * Two plain callbacks select the free-period branch; here content is the primary click and
     * payload is the secondary click.
     */
    constructor(content: () -> Unit, payload: () -> Unit) : this(2, payload, content)

    @Composable
    override fun invoke(p1: Any?) {
        // Each branch casts payload, content and the argument unchecked, so a kind paired with the
        // wrong types fails with ClassCastException at composition.
        when (kind) {
            // The argument must be a ColumnScope in this branch.
            0 -> renderPopUpItems(
                payload as ImmutableList<PlayerMenuItem>,
                content as () -> Unit,
                p1 as ColumnScope
            )
            1 -> {
                // The background colour comes from the display strategy, and the captured content
                // is drawn on top of it.
                val strategy = payload as ReaderScreenDisplayStrategy.General
                val background = content as @Composable () -> Unit
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(backgroundColor(strategy))
                ) {
                    background()
                }
            }
            // The free-period phone sheet content (FreePeriodLayout): the argument is the sheet's
            // ColumnScope, content opens the tariffs and payload dismisses.
            else -> with(p1 as ColumnScope) {
                sheetContentPhone(
                    onSeeTariffsClick = content as () -> Unit,
                    onDismissRequestState = payload as () -> Unit
                )
            }
        }
    }
}
