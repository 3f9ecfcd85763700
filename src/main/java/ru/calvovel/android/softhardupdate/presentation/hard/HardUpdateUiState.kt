/*
 * Screen state: None before content exists, or Content with title, description, a required primary
 * action and an optional secondary one.
 */
package ru.calvovel.android.softhardupdate.presentation.hard

import ru.calvovel.android.core.models.softhardupdate.SoftHardUpdateActionDomain

sealed class HardUpdateUiState {

    data object None : HardUpdateUiState()

    data class Content(
        val title: String,
        val description: String,
        val primaryAction: SoftHardUpdateActionDomain,
        val secondaryAction: SoftHardUpdateActionDomain?,
    ) : HardUpdateUiState()
}
