package ru.calvovel.android.homepage.ui

import kotlinx.coroutines.flow.update

// Clears the search logo unless it has been replaced by another one meanwhile.
class ResetSearchLogoAction(private val viewModel: HomepageViewModel, private val logoUrl: String?) :() -> Unit {
        override fun invoke() {
            // Compares with the URL captured at creation, so a stale action leaves a newer logo in
            // place.
            viewModel.mutableUiState.update {
                if (it.searchLogoUrl == logoUrl) it.copy(searchLogoUrl = null) else it
            }
        }
}
