/*
 * Immutable holder of app type codes, the current type and a type list.
 */
package ru.calvovel.android.core.configs

class AppTypeConfig(
    val aTypeEBook: Int,
    val aTypeAudioBook: Int,
    val aTypeNone: Int,
    val aCurrentType: Int,
    val aCurrentTypesArray: List<Int>
)
