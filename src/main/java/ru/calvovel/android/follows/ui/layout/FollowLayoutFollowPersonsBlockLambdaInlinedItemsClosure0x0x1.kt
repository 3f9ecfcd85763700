/*
 * Turns a per-item transform into an index lookup: invoke(i) returns transform(items[i]), and an
 * index outside the list throws.
 */
package ru.calvovel.android.follows.ui.layout

import ru.calvovel.android.follows.ui.model.FollowPersonItem

public class FollowLayoutFollowPersonsBlockLambdaInlinedItemsClosure0x0x1(
  private val transform: (FollowPersonItem) -> Any,
  private val items: List<FollowPersonItem>,
) : (Int) -> Any {
  override fun invoke(index: Int): Any = transform(items[index])
}
