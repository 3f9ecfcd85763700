package ru.calvovel.android.dialogmanager.domain.models

import kotlinx.parcelize.Parcelize

/**
 * Wrapper class for invert condition @param condition
 */
@Parcelize
data class Not(val condition: DialogOpenCondition) : DialogOpenCondition
