/*
 * Supplies a no-argument callback that callers can run later.
 */
package ru.calvovel.android.splash.providers

interface PdfReportTrackerCallbackProvider {
    fun provideCallback(): () -> Unit
}
