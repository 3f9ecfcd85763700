/*
 * Wraps the network failure from an author sequences load as one AuthorSequencesData case.
 */
package ru.calvovel.android.author.ui.series

import ru.calvovel.android.network.foundation.utils.NetworkFailure

internal data class SequenceError(
    val networkFailure: NetworkFailure
) : AuthorSequencesData()
