/*
 * Plain name and title pair that gets value equality from being a data class.
 */
package ru.calvovel.android.shared.homepage.domain.models

data class OptionDomain(
    val name: String,
    val title: String,
)
