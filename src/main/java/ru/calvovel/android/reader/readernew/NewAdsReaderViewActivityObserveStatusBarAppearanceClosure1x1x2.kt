/*
 * Combines a book style and three flags into InsetsInputs, returning null whenever the style is
 * absent.
 */
package ru.calvovel.android.reader.readernew

import ru.calvovel.android.reader.base.entities.OReaderBookStyle

internal class NewAdsReaderViewActivityObserveStatusBarAppearanceClosure1x1x2 :
suspend (OReaderBookStyle?, Boolean, Boolean, Boolean) -> NewAdsReaderViewActivity.InsetsInputs? {
override suspend fun invoke(
style: OReaderBookStyle?,
visibleFlag: Boolean,
panelFlag: Boolean,
peripheralFlag: Boolean,
): NewAdsReaderViewActivity.InsetsInputs? {
if (style == null) return null
// Either flag marks the peripheral as open, e.g. panelFlag false and peripheralFlag true gives
// true.
val peripheralOpen = panelFlag || peripheralFlag
return NewAdsReaderViewActivity.InsetsInputs(
styleNeedShowStatusBar = style.needShowStatusBar(),
styleIsDarkTheme = style.isDarkTheme,
interfaceVisible = visibleFlag,
peripheralOpen = peripheralOpen,
)
}
}
