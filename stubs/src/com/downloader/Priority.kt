// Stand-in for PRDownloader (com.downloader): the order in which queued downloads start.
package com.downloader

enum class Priority {
    LOW,
    MEDIUM,
    HIGH,
    IMMEDIATE,
}
