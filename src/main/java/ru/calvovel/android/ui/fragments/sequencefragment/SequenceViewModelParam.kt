/*
 * Groups the sequence id, its title and the internal analytics source into one parameter value.
 */
package ru.calvovel.android.ui.fragments.sequencefragment

import ru.calvovel.android.core.models.analytic.SourceInternal

data class SequenceViewModelParam(
    val sequenceId: Long,
    val sequenceTitle: String,
    val sourceInternal: SourceInternal,
)
