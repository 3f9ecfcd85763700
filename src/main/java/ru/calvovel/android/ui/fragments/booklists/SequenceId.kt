/*
 * Holds the -1 sentinel that marks a missing sequence id.
 */
package ru.calvovel.android.ui.fragments.booklists

object SequenceId {
    const val NO_SEQUENCE_ID = -1L
}
