/*
 * Reads the analytics log files for one source from the logger's log directory and turns their
 * text into entries. Files whose names start with the source prefix are ordered by the number
 * after that prefix. Their lines are streamed into a bounded queue that keeps only the last 2,000
 * non-blank lines. Those lines are then grouped: a line opening with a timestamp starts a new
 * entry, and the lines after it are appended to that entry.
 */
package ru.calvovel.android.customdebug.logs.data

import android.content.Context
import java.io.File
import kotlin.collections.ArrayDeque
import ru.calvovel.android.customdebug.logs.domain.AnalyticsLogEntry
import ru.calvovel.android.customdebug.logs.domain.AnalyticsLogSource
import ru.calvovel.android.customdebug.logs.domain.AnalyticsLogsRepository
import ru.calvovel.android.logger.LoggerUtils

internal class AnalyticsLogsRepositoryImpl(
    private val context: Context,
) : AnalyticsLogsRepository {
    companion object {
        private const val MAX_ENTRIES_PER_SOURCE = 2_000
    }

    override fun getEntries(source: AnalyticsLogSource): List<AnalyticsLogEntry> {
        val logsDirectory = LoggerUtils.getLogsDirectory(context) ?: return emptyList()
        // Files are sorted in ascending rotation order, so files with larger numbers are read last
        // and their lines are the ones kept when the tail overflows.
        val logFiles =
            logsDirectory
                .listFiles { _, name -> name.startsWith(source.fileNamePrefix) }
                ?.sortedBy { file -> file.rotationCount(source) }
                .orEmpty()
        // Keeps only the last MAX_ENTRIES_PER_SOURCE non-blank lines across all files
        val tail = ArrayDeque<String>()
        for (file in logFiles) {
            // A read failure is swallowed. Lines already taken from that file stay in the tail,
            // and the loop moves on to the next file.
            runCatching {
                file.useLines { lines ->
                    for (line in lines) {
                        if (line.isBlank()) continue
                        tail.addLast(line)
                        if (tail.size > MAX_ENTRIES_PER_SOURCE) {
                            tail.removeFirst()
                        }
                    }
                }
            }
        }
        val result = mutableListOf<AnalyticsLogEntry>()
        for (line in tail) {
            // A line starting with a 23-char timestamp (e.g. "yyyy-...") begins a new entry
            val timestamp = line.take(23).takeIf { it.length == 23 && it.getOrNull(4) == '-' }
            if (timestamp != null) {
                result +=
                    AnalyticsLogEntry(
                        source = source,
                        time = timestamp,
                        message = line.drop(23).trim(),
                    )
            } else if (result.isEmpty()) {
                // Lines that come before any timestamped line become an entry of their own with an
                // empty time.
                result += AnalyticsLogEntry(source = source, time = "", message = line.trim())
            } else {
                // Continuation line: append to the previous entry's message
                val last = result.last()
                result[result.lastIndex] = last.copy(message = last.message + "\n" + line)
            }
        }
        return result
    }

    /**
     * For a name equal to the prefix followed by "12.txt" this yields 12; any non-numeric
     * remainder yields 0.
     */
    private fun File.rotationCount(source: AnalyticsLogSource): Int =
        name.removePrefix(source.fileNamePrefix).removeSuffix(".txt").toIntOrNull() ?: 0
}
