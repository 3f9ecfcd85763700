/*
 * Pairs a display name with an integer identifier for one attribute entry.
 */
package ru.calvovel.android.customdebug.domain.models

data class AttributeData(
    val name: String,
    val identifier: Int
)
