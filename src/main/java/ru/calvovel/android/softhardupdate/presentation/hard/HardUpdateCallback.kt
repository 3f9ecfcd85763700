/*
 * Carries the single click handler that the hard update layout calls with the chosen action.
 */
package ru.calvovel.android.softhardupdate.presentation.hard

import ru.calvovel.android.core.models.softhardupdate.SoftHardUpdateActionDomain

data class HardUpdateCallback(
    val onActionClick: (SoftHardUpdateActionDomain) -> Unit,
) {

    companion object {

        /**
         * No-op handler for previews.
         */
        fun stubForPreview() = HardUpdateCallback(
            onActionClick = {},
        )
    }
}
