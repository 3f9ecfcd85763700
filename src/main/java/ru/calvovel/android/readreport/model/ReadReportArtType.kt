package ru.calvovel.android.readreport.model

/**
 * Kind of art a read report is about; workers pass it by name (valueOf).
 */
enum class ReadReportArtType {
    FB3,
    AUDIO,
    PDF_WEBTOON
}
