package ru.calvovel.android.belverex.cancel.domain.entity

import ru.calvovel.android.core.models.Belverex

/**
 * Compound with all data required for API method that helps saving
 * cancel reasons
 */
data class SelectedCancelReasonsCompoundEntity(
    val selectedReasonsIds: List<String>,
    val anotherReasonsText: String?,
    val belverex: Belverex,
    val interviewApplyTime: String,
)
