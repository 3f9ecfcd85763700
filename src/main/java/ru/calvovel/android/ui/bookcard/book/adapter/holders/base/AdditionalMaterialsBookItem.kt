/*
 * Single shared list item for the additional materials row.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

object AdditionalMaterialsBookItem : BookItem(BookItemType.ADDITIONAL_MATERIALS)
