package ru.calvovel.android.reader.readernew

import kotlinx.coroutines.flow.FlowCollector

internal class StatusBarAppearanceCollector(
private val activity: NewAdsReaderViewActivity,
) : FlowCollector<NewAdsReaderViewActivity.InsetsInputs> {
override suspend fun emit(value: NewAdsReaderViewActivity.InsetsInputs) {
// An open peripheral panel forces both the status bar and its text to show
val lightAppearance = value.run {
val showStatusBar = peripheralOpen || styleNeedShowStatusBar
val showStatusText = peripheralOpen || interfaceVisible
// Order is text, bar, dark theme, matching applyReaderInsetsMode's arguments below.
Triple(showStatusText, showStatusBar, styleIsDarkTheme)
}
// Example: interface hidden, panel closed, style hiding status bar gives false, false, theme flag.
this@StatusBarAppearanceCollector.activity.applyReaderInsetsMode(
lightAppearance.first,
lightAppearance.second,
lightAppearance.third,
)
}
}
