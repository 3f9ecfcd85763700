/*
 * Wraps social networks as SocNetItem entries for the auth screen's other-methods list, keeping
 * the input order of the list.
 */
package ru.calvovel.android.auth.utils

import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.auth.presentation.general.OtherMethodItem

internal fun SocNet.toOtherMethodItem(): OtherMethodItem.SocNetItem = OtherMethodItem.SocNetItem(this)

internal fun List<SocNet>.toOtherMethodItemsList(): List<OtherMethodItem.SocNetItem> = map { it.toOtherMethodItem() }
