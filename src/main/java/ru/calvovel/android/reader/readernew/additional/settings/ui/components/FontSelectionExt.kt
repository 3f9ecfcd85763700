package ru.calvovel.android.reader.readernew.additional.settings.ui.components

import ru.calvovel.android.reader.readernew.additional.fonts.domain.FontSelection

/**
 * Реальное имя шрифта в UI: берём [index], защищаемся от выхода за границы массива [names]
 * и обрабатываем случай пустого [names] (не падаем из-за `coerceIn(0, -1)`).
 */
fun FontSelection.fontName(): String {
    // With empty names lastIndex is -1; clamping the upper bound to 0 keeps coerceIn from throwing
    // on an inverted range.
    val upper = names.lastIndex.coerceAtLeast(0)
    val idx = index.coerceIn(0, upper)
    return names.getOrNull(idx).orEmpty()
}
