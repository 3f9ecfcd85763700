/*
 * Turns font names into Typeface objects on the IO dispatcher, caching each successful result by
 * list position and name; loadAll maps a whole list through tryLoad in order.
 */
package ru.calvovel.android.reader.readernew.additional.fonts.data

import android.content.Context
import android.graphics.Typeface
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.calvovel.android.reader.base.entities.OReaderBookStyle

class FontTypefaceLoader(
    private val context: Context
) {
    private val typefaceCache = ConcurrentHashMap<Pair<Int, String>, Typeface>()

    suspend fun loadAll(names: List<String>): List<Typeface?> =
        withContext(Dispatchers.IO) {
            names.mapIndexed { index, name -> tryLoad(index, name) }
        }

    suspend fun tryLoad(index: Int, name: String): Typeface? {
        val key = index to name

        typefaceCache[key]?.let { return it }

        return withContext(Dispatchers.IO) {
            // A failed load gives null, which is not cached, so the next call for that key tries
            // again.
            runCatching {
                // Positions 0 and 2 take the default book font for that index whatever the name;
                // any other position reads fonts/<name>.ttf from assets.
                if (index == 0 || index == 2) {
                    OReaderBookStyle.getDefaultFont(index).normal
                } else {
                    Typeface.createFromAsset(context.assets, "fonts/$name.ttf")
                }
            }.getOrNull()
        }?.also { typeface ->
            typefaceCache[key] = typeface
        }
    }
}
