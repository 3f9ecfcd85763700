package app.compose.lists

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.reviews.domain.SortingType
import ru.calvovel.android.reviews.ui.compose.SortingOptionsList

/**
 * Content of the sorting options bottom sheet: shows the [SortingOptionsList].
 *
 * @param sortingType The currently selected sorting type.
 * @param options The list of available sorting options to display.
 * @param onOptionSelected The callback invoked when a sorting option is selected.
 */
class SortingOptionsSheetContent(
    private val sortingType: SortingType,
    private val options: ImmutableList<SortingType>,
    private val onOptionSelected: (SortingType) -> Unit
) : @Composable (ColumnScope) -> Unit {

    /**
     * The receiver scope is not used; the list is placed directly in the caller's column.
     */
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The selected option and the list come from construction, so a new instance is needed to
        // show a changed selection.
        SortingOptionsList(
            selectedType = sortingType,
            availableSortingTypes = options,
            onSortingChanged = onOptionSelected
        )
    }
}
