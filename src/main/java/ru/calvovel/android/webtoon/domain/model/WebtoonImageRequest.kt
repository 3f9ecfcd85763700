/*
 * Identifies one image to load and carries a per-request lock and the last requested URL.
 */
package ru.calvovel.android.webtoon.domain.model

import androidx.compose.runtime.Stable
import kotlinx.coroutines.sync.Mutex

@Stable
class WebtoonImageRequest(
    val artId: Long,
    val imageId: String,
    val artFileId: Long,
    val isTrial: Boolean,
    val chapterId: Long,
    val legacyUrl: String,
){
    /**
     * Each instance has its own Mutex, and as a plain class it is equal only to itself.
     */
    val mutex = Mutex()
    /**
     * Null until a dynamic URL is stored.
     */
    var lastRequestedDynamicUrl: String? = null

}
