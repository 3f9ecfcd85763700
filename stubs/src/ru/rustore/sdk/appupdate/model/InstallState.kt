// Stand-in: RuStore in-app updates (ru.rustore.sdk:appupdate), which no registry serves.
package ru.rustore.sdk.appupdate.model

/** Progress of an update's download and install; [installStatus]: 1 downloaded, 3 failed. */
class InstallState(
    val bytesDownloaded: Long,
    val totalBytesToDownload: Long,
    val installStatus: Int,
    val installErrorCode: Int,
)
