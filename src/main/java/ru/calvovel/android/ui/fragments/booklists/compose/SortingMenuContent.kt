/*
 * Fills a dropdown menu with one entry per available sort order. A click sets the shared
 * expandedState to false and then passes the chosen order to onSelect. expandedState is owned by
 * the caller that shows the menu.
 */
package ru.calvovel.android.ui.fragments.booklists.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain
import androidx.compose.ui.res.stringResource

class SortingMenuContent(
    val sorting: BooksListFiltersState.Visible.Sorting,
    val onSelect: (ArtsOrderDomain) -> Unit,
    val expandedState: MutableState<Boolean>,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Entries follow the order of sorting.available; an empty list leaves the menu with no
        // entries.
        for (orders in sorting.available) {
            // Each entry shows the order's label.
            val text: @Composable () -> Unit = {
                Text(text = stringResource(orders.label))
            }
            // Keyed on onSelect and the order's ordinal, so each entry keeps a stable click lambda
            // across recompositions.
            val onClick = remember(onSelect, orders.ordinal) {
                {
                    // The menu is closed before the order is applied.
                    expandedState.value = false
                    onSelect(orders)
                }
            }
            DropdownMenuItem(
                text = text,
                onClick = onClick
            )
        }
    }
}
