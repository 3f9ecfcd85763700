package ru.calvovel.android.reader.readernew.ui

import ru.calvovel.android.reader.base.entities.OReaderBookStyle

/**
 * Pure decision of the system-UI inputs the reader must show from its style/interface/peripheral
 * inputs, or `null` while the style has not been published yet.
 */
internal class ReaderScreenEffectsHandleActivityInsetsClosure1x1x1x2 :
    suspend (OReaderBookStyle?, Boolean, Boolean, Boolean) -> ReaderInsetsInputs? {
    override suspend fun invoke(
        style: OReaderBookStyle?,
        interfaceVisible: Boolean,
        sheetOpen: Boolean,
        dialogOpen: Boolean,
    ): ReaderInsetsInputs? {
        // A null style yields null, so no inputs are produced until a style is published.
        style ?: return null
        // Either a sheet or a dialog counts; the collector then treats both the same way.
        val peripheralOpen = sheetOpen || dialogOpen
        return ReaderInsetsInputs(
            /* styleNeedShowStatusBar = */ style.needShowStatusBar(),
            /* styleIsDarkTheme = */ style.isDarkTheme,
            /* interfaceVisible = */ interfaceVisible,
            /* peripheralOpen = */ peripheralOpen,
        )
    }
}
