/*
 * Same index lookup as its sibling: invoke(i) applies transform to items[i], and any out-of-range
 * index throws.
 */
package ru.calvovel.android.follows.ui.layout

import ru.calvovel.android.follows.ui.model.FollowPersonItem

public class FollowLayoutFollowPersonsBlockLambdaInlinedItemsClosure0x0x2(
  private val transform: (FollowPersonItem) -> Any,
  private val items: List<FollowPersonItem>,
) : (Int) -> Any {
  override fun invoke(index: Int): Any = transform(items[index])
}
