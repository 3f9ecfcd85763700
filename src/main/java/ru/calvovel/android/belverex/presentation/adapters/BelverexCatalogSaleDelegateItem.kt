/*
 * Carries no data of its own. Its id and content both come from the identity hash code inherited
 * from Any.
 */
package ru.calvovel.android.belverex.presentation.adapters

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class BelverexCatalogSaleDelegateItem: DelegateAdapterItem {
    override fun id(): Long = hashCode().toLong()
    override fun content(): Any = hashCode()
}
