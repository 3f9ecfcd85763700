/*
 * Zips the files under filesDir/logs, plus a temporary file of the current A/B test ids, into
 * logs.zip and returns it, or null when the directory is missing or nothing was zipped.
 */
package ru.calvovel.android.support

import android.content.Context
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.core.utils.FileUtils
import java.io.File

class GetUserLogsUseCase(
    private val abTestService: AbTestService,
    private val context: Context,
) {
    operator fun invoke(): File? {
        // create zip file with logs
        val dir = context.filesDir.resolve("logs")
        if (!dir.isDirectory) return null
        val logsZip = File("${dir.absolutePath}${File.separator}logs.zip")
        // Deleting the old archive first keeps it out of the listing below and out of the result.
        if (logsZip.exists()) logsZip.delete()
        val abTestFile = File(dir, "varioqub_ab_test.txt")
        abTestFile.writeText(abTestService.actualVarioQubeABTestIds.entries.joinToString(separator = "\n") {
                (key, value) -> "$key : $value"
        })
        // Zero-length files are skipped.
        val filesToZip = dir.listFiles()?.filter { it.length() > 0 }?.toTypedArray()
        if (!filesToZip.isNullOrEmpty()) {
            FileUtils.zip(filesToZip, logsZip.absolutePath)
        }
        if (abTestFile.exists()) abTestFile.delete()
        return if (logsZip.exists()) logsZip else null
    }
}
