/*
 * Accepts only files whose full path ends in description.xml, case-sensitively.
 */
package app.files.filters

import java.io.File
import java.io.FileFilter

class DescriptionFileFilter : FileFilter {
    override fun accept(file: File): Boolean {
        return file.path.endsWith("description.xml")
    }
}
