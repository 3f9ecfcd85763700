/*
 * Suspending block that watches the book style and keeps the activity's orientation in line with
 * the style's orientation setting.
 */
package ru.calvovel.android.reader.readernew.ui

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import ru.calvovel.android.reader.readernew.contract.ReaderBridge

internal class ReaderScreenEffectsSetOrientationByBookStyleClosure1x1x1(
    private val bridge: ReaderBridge,
    private val activity: AppCompatActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Null styles are skipped, and only changed settings reach the collector, so the
        // orientation is requested again only when the setting differs.
        bridge.bookStyle.filterNotNull()
            .map { it.orientationSetting }
            .distinctUntilChanged()
            .collect(ActivityOrientationCollector(activity))
    }
}
