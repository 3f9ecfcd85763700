package xyz.dramenia.ui

import androidx.compose.runtime.snapshots.SnapshotStateList

// Maps a list position to the selector's result for the item at that position
@Suppress("UNCHECKED_CAST")
class ListIndexLambda(
  list: SnapshotStateList<*>,
  selector: Function1<*, Any?>
) : (Int) -> Any? {
  /**
   * Unchecked cast; it assumes the selector accepts any list element.
   */
  private val selector: (Any?) -> Any? = selector as (Any?) -> Any?
  private val items: List<*> = list

  /**
   * Throws IndexOutOfBoundsException if the index is outside the list's current size.
   */
  override fun invoke(index: Int): Any? {
    return this.selector.invoke(this.items[index])
  }
}
