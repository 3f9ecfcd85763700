/*
 * Collects readable reasons that suggest an e-ink device from three sources: the static String
 * fields of Build and Build.VERSION read by reflection, a fixed set of ro.* system properties, and
 * the text of two /proc files. Each value is lowercased and searched for keyword substrings. An
 * empty list means nothing matched.
 */
package ru.calvovel.android.eink.repository

import android.os.Build
import java.io.File
import java.lang.reflect.Modifier
import java.util.Locale

/**
 * Эвристический детектор e-reader / e-ink устройств на Android.
 */
object EreaderDetector {
    /**
     * Used for Build fields and /proc files. The property check uses KW, which adds "ebc" and
     * "ereader".
     */
    private val DETECTION_KEYWORDS = listOf(
        "eink",
        "epd",
        "kaleido",
        "gallery",
        "spectra",
        "carta",
        "acep",
    )

    @JvmStatic
    @JvmOverloads
    fun getDetectionReasons(): List<String> {
        val reasons = mutableListOf<String>()
        // LinkedHashMap keeps fields in reflection order. Keys look like "Build.MODEL" or
        // "VERSION.RELEASE", because simpleName of Build.VERSION is "VERSION".
        val buildValues = linkedMapOf<String, String>()

        listOf(Build::class.java, Build.VERSION::class.java).forEach { clazz ->
            clazz.declaredFields.forEach { field ->
                if (field.type != String::class.java || !Modifier.isStatic(field.modifiers)) return@forEach
                // Each field is read inside its own runCatching, so a failure on one field is
                // ignored and the scan continues.
                runCatching {
                    field.isAccessible = true
                    (field.get(null) as? String)?.let { value ->
                        buildValues["${clazz.simpleName}.${field.name}"] = value
                    }
                }
            }
        }

        buildValues.forEach { (name, rawValue) ->
            val lower = rawValue.lowercase(Locale.US)
            val matched = DETECTION_KEYWORDS.any { keyword ->
                lower.contains(keyword)
            }
            if (!matched) return@forEach

            // For example, a value "rk_eink_board" contains "eink" and adds "Build: Build.HARDWARE
            // = rk_eink_board".
            reasons += "Build: $name = $rawValue"
        }

        // Some of these properties can hold the same value as a Build field, so one marker may
        // produce two reasons.
        val ROPROPS = listOf(
            "ro.hardware",
            "ro.product.device",
            "ro.product.model",
            "ro.product.name",
            "ro.product.board",
            "ro.build.product",
            "ro.board.platform",
            "ro.product.manufacturer",
            "ro.vendor.build.fingerprint",
            "ro.build.characteristics",
            "ro.product.characteristics"
        )
        val KW = listOf(
            "eink",
            "epd",
            "ebc",
            "ereader",
            "kaleido",
            "gallery",
            "spectra",
            "carta",
            "acep"
        )
        ROPROPS.forEach { key ->
            val v = try {
                // SystemProperties is reached by reflection. If the lookup or the call fails, the
                // value becomes "" and the key is skipped.
                val sp = Class.forName("android.os.SystemProperties")
                val m = sp.getMethod("get", String::class.java, String::class.java)
                (m.invoke(null, key, "") as? String).orEmpty()
            } catch (e: Exception) {
                ""
            }
            if (v.isNotEmpty() && hay(v, KW)) reasons.add("ro.*:   $key = $v")
        }
        val files = listOf("/proc/cpuinfo", "/proc/device-tree/model")
        for (path in files) {
            val f = File(path)
            // Files that cannot be read, or whose read throws, are skipped without a reason.
            if (!f.canRead()) continue
            val content = runCatching { f.readText() }.getOrNull() ?: continue
            // only the first matching file is reported
            if (hay(content, DETECTION_KEYWORDS)) {
                reasons.add("proc: в $path найдена подстрока e-ink (eink/epd/ebc/kaleido/...)")
                break
            }
        }
        return reasons
    }

    private fun hay(value: String, keywords: List<String>): Boolean {
        // Locale.US keeps the lowercasing the same on every device locale, for example under
        // Turkish dotted and dotless i rules.
        val lower = value.lowercase(Locale.US)
        return keywords.any { keyword -> lower.contains(keyword) }
    }
}
