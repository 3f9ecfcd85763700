/*
 * Holds the result key used to pass PDF settings back.
 */
package ru.calvovel.android.shared.reader.data

object PdfReaderConstants {
    const val PDF_SETTINGS_RESULT_KEY = "pdf_setting_result_key"
}
