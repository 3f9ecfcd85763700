/*
 * Uses two sources with one name: a private app file collecting one line per measured run, and a
 * raw resource holding reference values. The reference values are read through a reader that
 * onOpen creates and onClose releases, so getPerfectBadFrames needs onOpen first.
 */
package ru.calvovel.android.analytics.frame

import android.content.Context
import android.content.res.Resources
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.PrintWriter
import ru.calvovel.android.analytics.frame.engine.FrameRenderStatistics
import ru.calvovel.android.analytics.frame.model.FrameStatistics
import ru.calvovel.android.logger.Logger

class FrameStatisticsStorage(
    private val context: Context,
    private val logger: Logger
) {

    private val resources: Resources = context.resources
    private var inputStream: InputStream? = null
    private var reader: BufferedReader? = null

    fun append(frameStatistics: FrameStatistics) {
        // MODE_APPEND keeps earlier lines, and use closes the writer after each record; the line
        // holds count, average time and max time separated by spaces.
        PrintWriter(
            context.openFileOutput("frame_statistics", Context.MODE_APPEND)
        ).use {
            val renderStatistics = frameStatistics.frameRenderStatistics
            logger.d("Write $renderStatistics")
            with(renderStatistics) {
                it.println(
                    "${badFramesCount} " +
                        "${badFramesAverageRenderTime} " +
                        "${badFrameMaxRenderTime}"
                )
            }
        }
    }

    fun getExperimentsList(): List<FrameRenderStatistics> {
        // Reads the whole file on each call; openFileInput throws FileNotFoundException if nothing
        // has been appended yet.
        BufferedReader(InputStreamReader(context.openFileInput("frame_statistics"))).use {
            val lines = it.lineSequence().toList()
            return lines.map { line -> FrameRenderStatistics.parse(line) }
        }
    }

    fun getPerfectBadFrames(scrollMode: PerfTestScrollMode): FrameRenderStatistics {
        val prob = reader ?: throw IllegalStateException("Attempt to process frame statistics in not opened file")
        // Each call consumes the next four lines of the open reader, so a second call without a
        // new onOpen does not read the first four lines again.
        val hot_slow: FrameRenderStatistics = FrameRenderStatistics.parse(prob.readLine())
        val hot_fast: FrameRenderStatistics = FrameRenderStatistics.parse(prob.readLine())
        val warm_slow: FrameRenderStatistics = FrameRenderStatistics.parse(prob.readLine())
        val warm_fast: FrameRenderStatistics = FrameRenderStatistics.parse(prob.readLine())
        return when (scrollMode) {
            PerfTestScrollMode.COLD_SLOW -> hot_slow
            PerfTestScrollMode.COLD_FAST -> hot_fast
            PerfTestScrollMode.WARM_SLOW -> warm_slow
            PerfTestScrollMode.WARM_FAST -> warm_fast
            PerfTestScrollMode.NONE -> throw IllegalStateException("Not defined bad frames for NONE scroll mode")
        }
    }

    fun onClose() {
        // The file is deleted before the reader check, so it is removed even when this throws for
        // an unopened reader.
        context.deleteFile("frame_statistics")
        val opened = reader ?: throw IllegalStateException("Attempt to close not opened file")
        opened.close()
        reader = null
    }

    fun onOpen() {
        val packageName = context.packageName
        // Closing a previous reader here lets onOpen be called again without a matching onClose.
        reader?.close()
        // getIdentifier yields 0 when no raw resource of that name exists, and openRawResource
        // then throws Resources.NotFoundException.
        inputStream =
            resources.openRawResource(resources.getIdentifier("frame_statistics", "raw", packageName))
        // The raw resource stream stays open until onClose or the next onOpen closes this reader.
        reader = BufferedReader(InputStreamReader(inputStream!!))
    }
}
