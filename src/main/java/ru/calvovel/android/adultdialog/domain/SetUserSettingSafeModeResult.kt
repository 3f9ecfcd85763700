/*
 * Pairs the safe-mode value before a set call with the value that resulted.
 */
package ru.calvovel.android.adultdialog.domain

import ru.calvovel.android.core.models.UserSettingSafeModeDomainModel

data class SetUserSettingSafeModeResult(
    val previousValue: UserSettingSafeModeDomainModel,
    val newValue: UserSettingSafeModeDomainModel,
)
