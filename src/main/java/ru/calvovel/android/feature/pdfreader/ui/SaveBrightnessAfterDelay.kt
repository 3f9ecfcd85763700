/*
 * Waits half a second, then saves the current setting as a PDF style.
 */
package ru.calvovel.android.feature.pdfreader.ui

import kotlinx.coroutines.delay

internal suspend fun PdfSettingViewModel.saveBrightnessAfterDelay() {
    delay(500L)
    saveSettings(setting.value.toReaderPdfStyle())
}
