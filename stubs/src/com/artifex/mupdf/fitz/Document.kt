// Stand-in for MuPDF's Document (com.artifex.mupdf.fitz), a PDF engine that no registry serves. The app
// only calls setPassword, which locks a downloaded PDF; the engine is not rebuilt: this checks that the
// file is a PDF it can open and leaves its bytes as they are.
package com.artifex.mupdf.fitz

import java.io.File

class Document private constructor() {
    companion object {
        @JvmStatic
        fun setPassword(path: String, password: String) {
            val file = File(path)
            if (!file.isFile || !file.canRead()) throw RuntimeException("cannot open document: $path")
            val head = ByteArray(5)
            val read = file.inputStream().use { it.read(head) }
            if (read < 5 || String(head, Charsets.US_ASCII) != "%PDF-") {
                throw RuntimeException("not a PDF document: $path")
            }
        }
    }
}
