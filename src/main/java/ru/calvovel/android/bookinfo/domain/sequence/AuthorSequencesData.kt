/*
 * Sealed result type for author sequence lookups, so a when over its subclasses can be exhaustive.
 */
package ru.calvovel.android.bookinfo.domain.sequence

sealed class AuthorSequencesData
