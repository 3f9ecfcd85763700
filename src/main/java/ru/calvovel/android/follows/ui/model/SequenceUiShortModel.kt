/*
 * Pairs a sequence id with its name for sequence update reasons.
 */
package ru.calvovel.android.follows.ui.model

data class SequenceUiShortModel(val id: Long, val name: String)
