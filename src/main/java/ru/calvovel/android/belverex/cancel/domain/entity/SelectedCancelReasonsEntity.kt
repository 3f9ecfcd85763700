package ru.calvovel.android.belverex.cancel.domain.entity

/**
 * Some reasons may be chosen or typed or both at a time
 * @param reasons collection of ids of entities that were selected
 * @param anotherReasons nullable string since user may not have typed anything
 */
data class SelectedCancelReasonsEntity(
    val reasons: Set<String>,
    val anotherReasons: String?
)
