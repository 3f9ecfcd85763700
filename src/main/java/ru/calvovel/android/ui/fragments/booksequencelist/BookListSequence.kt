/*
 * Declares a single callback through which a screen is handed the nested sequences it should show.
 */
package ru.calvovel.android.ui.fragments.booksequencelist

import ru.calvovel.android.core.models.Sequence

interface BookListSequence {
    fun setNestedSequences(nestedSequence: List<Sequence>)
}
