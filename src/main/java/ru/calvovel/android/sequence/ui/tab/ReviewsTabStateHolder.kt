/*
 * A tab variant that also carries the sequence id and name.
 */
package ru.calvovel.android.sequence.ui.tab

@androidx.compose.runtime.Immutable
data class ReviewsTabStateHolder(
    override val tabNameRes: Int,
    override val count:Int?,
    val sequenceId: Long,
    val sequenceName: String
): SequenceTab
