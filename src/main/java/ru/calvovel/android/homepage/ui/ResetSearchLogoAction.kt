package ru.calvovel.android.homepage.ui

// Clears the search logo unless it has been replaced by another one meanwhile.
class ResetSearchLogoAction(private val viewModel: HomepageViewModel, private val logoUrl: String?) :() -> Unit {
        override fun invoke() {
            // Compares with the URL captured at creation, so a stale action leaves a newer logo in
            // place.
            if (viewModel.mutableUiState.value.searchLogoUrl == logoUrl) {
                val mutableUiState = viewModel.mutableUiState
                mutableUiState.value = mutableUiState.value.copy(searchLogoUrl = null)
            }
        }
}
