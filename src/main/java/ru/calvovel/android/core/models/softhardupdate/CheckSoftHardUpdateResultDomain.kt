/*
 * Represents the outcome of an update check: a hard update, a soft update, or postponement.
 */
package ru.calvovel.android.core.models.softhardupdate

sealed class CheckSoftHardUpdateResultDomain {

    data class HardUpdateResult(val hardUpdate: HardUpdateDomain) : CheckSoftHardUpdateResultDomain()
    data class SoftUpdateResult(val softUpdate: SoftUpdateDomain) : CheckSoftHardUpdateResultDomain()

    /**
     * A single shared instance that carries no data.
     */
    data object UpdateIsPostponed : CheckSoftHardUpdateResultDomain() {
        override fun toString(): String = "UpdateIsPostponed"
    }
}
