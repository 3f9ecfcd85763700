/*
 * Screen state: None shows nothing, and Content holds the texts, a required primary action and an
 * optional secondary one.
 */
package ru.calvovel.android.softhardupdate.presentation.soft

import ru.calvovel.android.core.models.softhardupdate.SoftHardUpdateActionDomain

sealed class SoftUpdateUiState {

    data object None : SoftUpdateUiState()

    data class Content(
        val title: String,
        val description: String,
        val primaryAction: SoftHardUpdateActionDomain,
        val secondaryAction: SoftHardUpdateActionDomain?,
    ) : SoftUpdateUiState()
}
