/*
 * Binds one theme option to a selection callback, so each call reports that option's theme to
 * onSelect.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components.base

import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ReaderTheme

internal class ThemeOptionClick(
    private val onSelect: (ReaderTheme) -> Unit,
    private val option: ThemeOption,
): () -> Unit {

    override fun invoke() = onSelect(option.theme)
}
