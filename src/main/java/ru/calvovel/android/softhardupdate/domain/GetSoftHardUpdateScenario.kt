/*
 * Contract for choosing the update prompt; the implementation returns null when loading the config
 * fails.
 */
package ru.calvovel.android.softhardupdate.domain

import ru.calvovel.android.core.models.softhardupdate.CheckSoftHardUpdateResultDomain

interface GetSoftHardUpdateScenario {
    suspend operator fun invoke(): CheckSoftHardUpdateResultDomain?
}
