/*
 * Pairs a download failure category with an accompanying data string.
 */
package ru.calvovel.android.core.models.analytic

data class DownloadFailureInfo(
    val category:DownloadFailureCategory,
    val data: String
)
