/*
 * Wraps a callback as a function object that forwards each selected menu item to it unchanged.
 */
package ru.calvovel.android.reader.readernew.ui

import ru.calvovel.android.reader.readernew.additional.menu.ReaderMenuItem

// Передаёт выбранный пункт меню в callback
internal class MenuItemAdapter(
    private val callback: (ReaderMenuItem) -> Unit,
) : (ReaderMenuItem) -> Unit {

    override fun invoke(item: ReaderMenuItem) = callback(item)
}
