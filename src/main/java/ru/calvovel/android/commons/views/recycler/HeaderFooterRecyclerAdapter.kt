/*
 * Contract for adapters that place header and footer views among their items, queried by adapter
 * position.
 */
package ru.calvovel.android.commons.views.recycler

import android.view.View

interface HeaderFooterRecyclerAdapter {
    fun isHeader(position: Int): Boolean
    fun isFooter(position: Int): Boolean
    fun hasHeaders(): Boolean
    fun addHeaderView(view: View)
}
