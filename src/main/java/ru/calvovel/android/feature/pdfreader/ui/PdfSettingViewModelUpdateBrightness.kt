/*
 * Waits 500 ms, then saves the current setting as the reader style.
 */
package ru.calvovel.android.feature.pdfreader.ui

import kotlinx.coroutines.delay

internal suspend fun PdfSettingViewModel.updateBrightnessAfterDelay() {
    delay(500L)

    saveSettings(settings = setting.value.toReaderPdfStyle())
}
