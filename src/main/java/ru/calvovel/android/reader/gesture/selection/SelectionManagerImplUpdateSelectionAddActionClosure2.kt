/*
 * Function object that appends each given render info to the tail of the list it wraps.
 */
package ru.calvovel.android.reader.gesture.selection

import java.util.LinkedList
import ru.calvovel.android.reader.gesture.selection.model.SelectionRenderInfo

internal class SelectionManagerImplUpdateSelectionAddActionClosure2(private val receiver: LinkedList<SelectionRenderInfo>) :
    (SelectionRenderInfo) -> Unit {

    override fun invoke(info: SelectionRenderInfo) = receiver.addLast(info)
}
