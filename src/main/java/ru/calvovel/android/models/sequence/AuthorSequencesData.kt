/*
 * Sealed root of the outcomes an author sequence lookup can return.
 */
package ru.calvovel.android.models.sequence

sealed class AuthorSequencesData
