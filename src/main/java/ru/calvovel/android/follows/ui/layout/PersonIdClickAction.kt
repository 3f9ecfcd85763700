/*
 * Binds one PersonData to a callback as a no-argument action that passes only the item's id when
 * invoked.
 */
package ru.calvovel.android.follows.ui.layout

import ru.calvovel.android.follows.ui.model.FollowPersonItem

public class PersonIdClickAction(
  private val onPersonIdClick: (idLibrary: Long) -> Unit,
  private val `data`: FollowPersonItem.PersonData,
) : () -> Unit {
  override fun invoke() {
    onPersonIdClick(`data`.id)
  }
}
