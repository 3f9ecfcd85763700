/*
 * List payload: a ListType style and the item strings in order.
 */
package ru.calvovel.android.editorjskit.models.blocks

data class EJListData(
    val style: ListType,
    val items: List<String>
) : EJData
