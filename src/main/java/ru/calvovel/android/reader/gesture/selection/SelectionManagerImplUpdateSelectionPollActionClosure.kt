/*
 * Function object that removes the head of the wrapped list; pollFirst returns null rather than
 * throwing when the list is empty.
 */
package ru.calvovel.android.reader.gesture.selection

import java.util.LinkedList
import ru.calvovel.android.reader.gesture.selection.model.SelectionRenderInfo

internal class SelectionManagerImplUpdateSelectionPollActionClosure(private val receiver: LinkedList<SelectionRenderInfo>) :
    () -> SelectionRenderInfo? {

    override fun invoke(): SelectionRenderInfo? = receiver.pollFirst()
}
