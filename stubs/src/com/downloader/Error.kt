// Stand-in for PRDownloader (com.downloader): why a download failed.
package com.downloader

class Error(
    val type: Type,
    val responseCode: Int = 0,
    val errorBody: String? = null,
    val connectionException: Throwable? = null,
) {
    enum class Type {
        CONNECTION_ERROR,
        SERVER_ERROR,
        NO_SPACE,
        UNKNOWN,
    }

    override fun toString(): String =
        "Error{type=$type, responseCode=$responseCode, connectionException=$connectionException}"
}
