/*
 * Sealed base that SequenceError, SequenceResult and Sequences extend for author sequence
 * outcomes.
 */
package ru.calvovel.android.domain.sequence

sealed class AuthorSequencesData
