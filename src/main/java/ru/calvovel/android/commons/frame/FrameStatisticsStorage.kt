/*
 * Handles two sources both named frame_statistics: an app-private file that collects one line per
 * measured run, and a raw resource that holds the reference statistics. append and experimentsList
 * work on the private file and do not depend on the open state. getPerfectBadFrames needs onOpen
 * to have created the reader first. onClose deletes the collected file and closes the reader, so
 * it must follow onOpen.
 */
package ru.calvovel.android.commons.frame

import android.annotation.SuppressLint
import android.content.Context
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.PrintWriter
import ru.calvovel.android.commons.engine.FrameRenderStatistics
import ru.calvovel.android.commons.frame.model.FrameStatistics
import ru.calvovel.android.logger.Logger

class FrameStatisticsStorage(
    private val context: Context,
    private val logger: Logger
) {
    private val resources = context.resources
    private var inputStream: InputStream? = null
    private var reader: BufferedReader? = null

    @Throws(FileNotFoundException::class)
    fun append(frameStatistics: FrameStatistics) {
        PrintWriter(context.openFileOutput("frame_statistics", Context.MODE_APPEND)).use {
            logger.d("Write ${frameStatistics.frameRenderStatistics}")
            // Writes the count, average render time and max render time separated by single
            // spaces; experimentsList passes each such line to FrameRenderStatistics.parse.
            it.println(
                "${frameStatistics.frameRenderStatistics.badFramesCount} " +
                        "${frameStatistics.frameRenderStatistics.badFramesAverageRenderTime} " +
                        "${frameStatistics.frameRenderStatistics.badFrameMaxRenderTime}"
            )
        }
    }

    @get:Throws(FileNotFoundException::class)
    val experimentsList: List<FrameRenderStatistics>
        get() {
            // Reads the whole file on each access; openFileInput throws FileNotFoundException when
            // nothing has been appended since the last onClose.
            return BufferedReader(InputStreamReader(context.openFileInput("frame_statistics")))
                .use { bufferedReader ->
                    return bufferedReader.lineSequence().map {
                        FrameRenderStatistics.parse(it)
                    }.toList()
                }
        }

    @Throws(IOException::class)
    fun getPerfectBadFrames(scrollMode: PerfTestScrollMode): FrameRenderStatistics {
        val bufferedReader = reader
            ?: throw IllegalStateException("Attempt to process frame statistics in not opened file")

        // The resource must list four lines in the order cold slow, cold fast, warm slow, warm
        // fast. Each call consumes the next four lines, so reading them again needs a fresh
        // onOpen.
        val coldSlow = FrameRenderStatistics.parse(bufferedReader.readLine())
        val coldFast = FrameRenderStatistics.parse(bufferedReader.readLine())
        val warmSlow = FrameRenderStatistics.parse(bufferedReader.readLine())
        val warmFast = FrameRenderStatistics.parse(bufferedReader.readLine())

        return when (scrollMode) {
            PerfTestScrollMode.COLD_SLOW -> coldSlow
            PerfTestScrollMode.COLD_FAST -> coldFast
            PerfTestScrollMode.WARM_SLOW -> warmSlow
            PerfTestScrollMode.WARM_FAST -> warmFast
            PerfTestScrollMode.NONE -> error("Not defined bad frames for NONE scroll mode")
        }
    }

    @Throws(IOException::class)
    fun onClose() {
        // The file is deleted before the reader check, so it is removed even when onClose then
        // throws.
        context.deleteFile("frame_statistics")
        val bufferedReader = reader
            ?: throw IllegalStateException("Attempt to close not opened file")
        bufferedReader.close()
        reader = null
    }

    @SuppressLint("DiscouragedApi")
    fun onOpen() {
        val packageName = context.packageName
        // Closing any earlier reader lets onOpen be repeated so that reading restarts from the
        // resource's first line.
        reader?.close()
        val id = resources.getIdentifier("frame_statistics", "raw", packageName)
        inputStream = resources.openRawResource(id)
        reader = BufferedReader(InputStreamReader(inputStream!!))
    }
}
