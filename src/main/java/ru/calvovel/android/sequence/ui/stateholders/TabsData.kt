/*
 * Groups a sequence's id, name, description, arts and reviews counts and the isNotAutoreg flag
 * into one value.
 */
package ru.calvovel.android.sequence.ui.stateholders

data class TabsData(val artsCount: Int, val description: String?, val reviewsCount: Int,
                    val sequenceId: Long,
                    val sequenceName: String,
                    val isNotAutoreg: Boolean)
