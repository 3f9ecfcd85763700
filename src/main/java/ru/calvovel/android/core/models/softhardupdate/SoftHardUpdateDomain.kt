package ru.calvovel.android.core.models.softhardupdate

/**
 * The update config from the remote config: the soft alert, always present, and the hard block,
 * absent when no version range must update.
 */
data class SoftHardUpdateDomain(
    val soft: SoftUpdateDomain,
    val hard: HardUpdateDomain?
)
