/*
 * Decides whether the device is e-ink, first by its Build.BRAND and then by the EreaderDetector
 * heuristics, and caches the answer in the instance.
 */
package ru.calvovel.android.eink.repository

import android.os.Build
import ru.calvovel.android.logger.Logger

class EinkDeviceRepositoryImpl(
    private val logger: Logger,
): EinkDeviceRepository {
    /**
     * Null until the first isEink call, then holds that result for the rest of the instance's
     * lifetime.
     */
    private var cachedEink: Boolean? = null

    private val brandMarkers = listOf(
        "pocketbook", "onyx", "boox", "boyue", "likebook",
        "meebook", "iflytek", "book", "bigme", "moaan", "jdread", "dasung", "read", "wetao", "topjoy",
        "aipaper reader", "viwoods", "aipaper", "paper", "palm"
    )

    override fun isEink(): Boolean {
        cachedEink?.let { return it }
        val brandLower = Build.BRAND.lowercase()
        // For example, the brand "PocketBook" lowercases to "pocketbook", which ends with "book"
        // and is true. List entries must equal the whole lowercased brand.
        val einkByBrand = brandLower.endsWith("book") || brandLower in brandMarkers
        // Heuristics run and log their reasons only when the brand check fails. Any non-empty
        // reason list counts as e-ink.
        val einkByHeuristics = if (einkByBrand) true else EreaderDetector.getDetectionReasons().also { reasons ->
            for (reason in reasons) {
                logger.i("eink", reason)
            }
        }.isNotEmpty()
        cachedEink = einkByHeuristics
        return einkByHeuristics
    }
}
