/*
 * Pipes setting changes through map and filter flows to a collector, skipping consecutive repeats.
 */
package ru.calvovel.android.feature.pdfreader.ui

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun PdfSettingViewModel.collectPdfReaderSettings() {
    // collectLatest cancels unfinished handling when a newer value arrives.
    ReaderSettingsFilterFlow(ReaderSettingsMapFlow(mutableSetting))
        .distinctUntilChanged()
        .collectLatest(ReaderSettingsCollector(this))
}
