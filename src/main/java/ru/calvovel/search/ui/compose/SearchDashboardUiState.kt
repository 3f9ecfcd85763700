/*
 * Models the three states the search dashboard renders: loading, loaded blocks with their home
 * tab, or an error type.
 */
package ru.calvovel.search.ui.compose

import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.PersistentList
import ru.calvovel.android.design.compose.components.CommonErrorStateType
import ru.calvovel.android.shared.homepage.domain.models.ContentBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTab

@Stable
public sealed interface SearchDashboardUiState {
    public data object Loading : SearchDashboardUiState

    public data class Data(
        val blocks: PersistentList<ContentBlock>,
        val homeTab: HomeTab,
    ) : SearchDashboardUiState

    public data class Error(val errorType: CommonErrorStateType) : SearchDashboardUiState
}
