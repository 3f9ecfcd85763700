/*
 * Sealed hierarchy of selection-menu rows, each with a loadType; header and color rows fix theirs,
 * while AnyBlock takes any given type.
 */
package ru.calvovel.android.reader.ui.adapters

sealed class ReaderSelectionBlock(val loadType: Int) {

    class HeaderBlock(
        val headerTitle: CharSequence,
    ) : ReaderSelectionBlock(ReaderSelectionContentType.header)

    class AnyBlock(
        loadType: Int,
    ) : ReaderSelectionBlock(loadType)

    class ColorBlock(
        val newSelection: Boolean,
        val defaultColor: String?
    ) : ReaderSelectionBlock(ReaderSelectionContentType.color)
}
