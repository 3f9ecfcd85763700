/*
 * Binds one PersonData to a click callback as a no-argument action that passes the whole item when
 * invoked.
 */
package ru.calvovel.android.follows.ui.layout

import ru.calvovel.android.follows.ui.model.FollowPersonItem

public class PersonClickAction(
  private val onPersonClick: (FollowPersonItem.PersonData) -> Unit,
  private val `data`: FollowPersonItem.PersonData,
) : () -> Unit {
  override fun invoke() {
    onPersonClick(`data`)
  }
}
