/*
 * Pairs a person's id with a name for display.
 */
package ru.calvovel.android.follows.ui.model

data class PersonUiShortModel(val id: Long, val name: String)
