/*
 * Wraps one author for delegate adapters; id() comes from the author's id via toLong(), and
 * content() returns the item itself.
 */
package ru.calvovel.android.shared.author.presentation

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.AuthorShortDomain

data class AuthorAdapterItem(val authorShortDomain: AuthorShortDomain) : DelegateAdapterItem {

	override fun id() = authorShortDomain.id.toLong()

	override fun content() = this
}
