/*
 * Acts as a one-argument function over a Compose snapshot list. Unit returns a plain copy of the
 * list. A list argument is appended and then passed to the callback, whose result is returned.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.snapshots.SnapshotStateList

class ListUpdater(
    val list: SnapshotStateList<Any>,
    val callback: (List<Any>) -> Unit
) : (Any) -> Any {
    override fun invoke(it: Any): Any =
        if (it is Unit) {
            list.toList()
        } else {
            @Suppress("UNCHECKED_CAST")
            val updatedList = it as List<Any>

            list.addAll(updatedList)
            callback(updatedList)
        }
}
