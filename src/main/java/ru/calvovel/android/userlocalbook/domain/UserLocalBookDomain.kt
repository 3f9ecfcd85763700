/*
 * Immutable record of a locally stored user book; only the URI and first upload time are non-null.
 */
package ru.calvovel.android.userlocalbook.domain

data class UserLocalBookDomain(
    val uri: String,
    val userUploadId: Int?,
    val title: String?,
    val author: String?,
    val imagePath: String?,
    val timeFirstUpload: Long
)
