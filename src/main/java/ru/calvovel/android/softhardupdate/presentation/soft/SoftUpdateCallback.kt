/*
 * Bundles the two click handlers the soft update screen invokes; stubForPreview supplies no-op
 * lambdas so previews can render without real handling.
 */
package ru.calvovel.android.softhardupdate.presentation.soft

import ru.calvovel.android.core.models.softhardupdate.SoftHardUpdateActionDomain

data class SoftUpdateCallback(
    val onCloseClick: () -> Unit,
    val onActionClick: (SoftHardUpdateActionDomain) -> Unit,
) {
    companion object {
        fun stubForPreview() =
            SoftUpdateCallback(
                onCloseClick = { },
                onActionClick = { },
            )
    }
}
