package ru.calvovel.android.ui.fragments.booklists.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.CongratulationBlockViewUpdateScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain
import ru.calvovel.android.playerx.ui.player.compose.FilterDismissAction
import app.di.typed

class SortingMenuContent(
    val sorting: BooksListFiltersState.Visible.Sorting,
    val onSelect: (ArtsOrderDomain) -> Unit,
    val expandedState: MutableState<Boolean>,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // One menu entry per available order, in the order the list holds them.
        for (orders in sorting.available) {
            // The fixed key keeps each entry's text lambda stable between recompositions.
            val text = rememberComposableLambda(
                -713069852,
                true,
                CongratulationBlockViewUpdateScope(orders, 2)
            )
            // Keyed on the order's ordinal so each entry keeps its own click action; the captured
            // expandedState is not a key.
            val onClick = remember(onSelect, orders.ordinal) {
                FilterDismissAction(onSelect, orders, expandedState, 1)
            }
            DropdownMenuItem(
                text = text as @Composable () -> Unit,
                onClick = onClick.typed()
            )
        }
    }
}
