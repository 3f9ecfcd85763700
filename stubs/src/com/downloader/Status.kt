// Stand-in for PRDownloader (com.downloader), which no registry serves: the states of a download.
package com.downloader

enum class Status {
    QUEUED,
    RUNNING,
    PAUSED,
    COMPLETED,
    CANCELLED,
    UNKNOWN,
}
