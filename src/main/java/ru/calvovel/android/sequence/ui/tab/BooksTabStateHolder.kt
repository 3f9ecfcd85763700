/*
 * A tab variant that holds only a name resource and a nullable count.
 */
package ru.calvovel.android.sequence.ui.tab

import androidx.compose.runtime.Immutable

@Immutable
data class BooksTabStateHolder(override val tabNameRes: Int, override val count: Int?): SequenceTab
