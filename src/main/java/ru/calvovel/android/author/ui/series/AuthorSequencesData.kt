/*
 * Declares an empty sealed base class, so any subclasses must be in this package and module.
 */
package ru.calvovel.android.author.ui.series

sealed class AuthorSequencesData
