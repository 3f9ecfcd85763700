/*
 * Accepts any file whose path ends in the letters img, dot or not.
 */
package app.files.filters

import java.io.File
import java.io.FileFilter

class ImgFileFilter : FileFilter {
    override fun accept(file: File): Boolean {
        return file.path.endsWith("img")
    }
}
