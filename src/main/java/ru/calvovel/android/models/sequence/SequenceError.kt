/*
 * Failure outcome of an author sequence lookup, holding a code and a message.
 */
package ru.calvovel.android.models.sequence

data class SequenceError(val code:Int, val message : String) : AuthorSequencesData()
