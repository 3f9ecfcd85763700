/*
 * A tab variant that also carries description HTML; when no count is passed, it defaults to null.
 */
package ru.calvovel.android.sequence.ui.tab

import androidx.compose.runtime.Immutable

@Immutable
data class AboutSequenceTabStateHolder(override val tabNameRes: Int,
                                       override val count: Int? = null,
                                       val descriptionHtml:String): SequenceTab
