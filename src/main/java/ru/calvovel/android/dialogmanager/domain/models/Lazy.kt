/*
 * Wraps a single OpenCondition so it serves as a DialogOpenCondition.
 */
package ru.calvovel.android.dialogmanager.domain.models

import kotlinx.parcelize.Parcelize

@Parcelize
data class Lazy(val condition: OpenCondition) : DialogOpenCondition
