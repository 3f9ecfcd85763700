/*
 * Keeps the last downloaded remote config as a JSON file in the app cache directory and stores the
 * time it was written in preferences. saveFile writes the stream and then records the time,
 * getMapFromCache parses the file back into a map, and hasFile lets callers check before reading.
 * clear removes both the file and the timestamp.
 */
package ru.calvovel.android.remoteconfig.data.datasource

import android.content.Context

import com.google.gson.Gson
import com.google.gson.stream.JsonReader

import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

import okio.BufferedSource
import okio.buffer
import okio.sink

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.preferences.LTPreferences

@AllOpen
internal class CacheRemoteConfigDataSource(
    private val context: Context,
    private val preferences: LTPreferences
) {

    fun getLastUpdatedTime() : Long {
        // Zero means there has been no successful save since install or since clear.
        return preferences.getLong(PREF_REMOTE_CONFIG_LAST_UPDATE, 0)
    }

    /**
     * Opening the stream throws when the file is absent, so callers either check hasFile first or
     * catch the exception.
     */
    @Throws(FileNotFoundException::class)
    fun getMapFromCache() : Map<String, Any> {
        val gson = Gson()
        val cacheFile = File(context.cacheDir, CACHE_FILE)
        val bufferedReader: BufferedReader = cacheFile.inputStream().reader().buffered()
        // use closes the reader even when parsing fails. With a plain Map target, Gson reads JSON
        // numbers as Double.
        return bufferedReader.use { reader ->
            gson.fromJson(
                JsonReader(reader), Map::class.java
            ) as Map<String, Any>
        }
    }

    @Throws(IOException::class)
    fun saveFile(bufferedSource: BufferedSource) {
        val cacheFile = File(context.cacheDir, CACHE_FILE)
        if (cacheFile.exists()) {
            cacheFile.delete()
        }
        val sink = cacheFile.sink().buffer()
        try {
            sink.use { it.writeAll(bufferedSource) }
        } catch (e: IOException) {
            // A failed write leaves no partial file behind, so hasFile returns false and the old
            // timestamp stays.
            cacheFile.delete()
            throw e
        }
        // The timestamp is recorded only after the whole source has been written.
        val currentTime = System.currentTimeMillis()
        preferences.putLong(PREF_REMOTE_CONFIG_LAST_UPDATE, currentTime)
    }

    fun hasFile() : Boolean{
        val cacheFile = File(context.cacheDir, CACHE_FILE)
        return cacheFile.exists()
    }

    fun clear() {
        preferences.remove(PREF_REMOTE_CONFIG_LAST_UPDATE)
        val cacheFile = File(context.cacheDir, CACHE_FILE)
        if (cacheFile.exists()) {
            cacheFile.delete()
        }
    }

    companion object {
        @Deprecated("")
        const val CACHE_FILE: String = "remote.json"
        private const val PREF_REMOTE_CONFIG_LAST_UPDATE = "ru.calvovel.android.PREF_REMOTE_CONFIG_LAST_UPDATE"
    }
}
