/*
 * Accepts any file whose path ends in the letters fb3, dot or not.
 */
package app.files.filters

import java.io.File
import java.io.FileFilter

class Fb3FileFilter : FileFilter {
    override fun accept(file: File): Boolean {
        return file.path.endsWith("fb3")
    }
}
