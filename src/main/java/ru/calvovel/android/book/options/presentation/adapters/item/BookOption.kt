/*
 * Contract for clickable option rows: icon, title resource and target book id.
 */
package ru.calvovel.android.book.options.presentation.adapters.item

interface BookOption : BookOptionListElement {

    val iconResource: Int

    val titleResource: Int

    val bookId: Long
}
