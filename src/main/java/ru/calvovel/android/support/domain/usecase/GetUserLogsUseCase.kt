/*
 * Packs the app's logs directory into a zip for support. It writes a temporary text file listing
 * the current A/B test ids, zips every file in the directory, deletes the temporary file and
 * returns the archive. It returns null when there is no logs directory or no zip was produced.
 */
package ru.calvovel.android.support.domain.usecase

import android.content.Context
import ru.calvovel.android.abtesthub.AbTestServiceManager
import ru.calvovel.android.core.utils.FileUtils
import java.io.File

class GetUserLogsUseCase(
    private val abTestService: AbTestServiceManager,
    private val context: Context
) {
    operator fun invoke(): File? {
        val logDirectory = File(context.filesDir, "logs")
        val logDirectoryPath = logDirectory.absolutePath
        if (logDirectory.isDirectory) {
            val zipFile = File(logDirectoryPath + File.separator + "logs.zip")
            // Deleting an earlier archive first keeps it out of listFiles, so it is not packed
            // into the new one.
            if (zipFile.exists()) {
                zipFile.delete()
            }
            val abTestFile = File(logDirectory, "varioqub_ab_test.txt")
            // Each test becomes one line in the form "key - value".
            abTestFile.writeText(
                abTestService.getActualVarioQubeABTestIds().entries.joinToString("\n") {
                    "${it.key} - ${it.value}"
                }
            )
            FileUtils.zip(logDirectory.listFiles(), zipFile.absolutePath)

            if (abTestFile.exists()) abTestFile.delete()
            // The zip is returned only if it exists on disk after zipping.
            if (zipFile.exists()) return zipFile
        }
        return null
    }
}
