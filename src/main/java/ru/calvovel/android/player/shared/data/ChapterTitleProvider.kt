/*
 * Chooses a chapter's display title, using a localized default when none is given.
 */
package ru.calvovel.android.player.shared.data

import ru.calvovel.android.core.resources.ResourceManager
import ru.calvovel.android.strings.R

class ChapterTitleProvider(private val resourceManager: ResourceManager) {

    fun provide(title: String?, chapterIndex: Int): String = title ?: getDefaultTitle(chapterIndex)

    /**
     * The index is zero-based, so chapterIndex 0 formats as chapter 1.
     */
    fun getDefaultTitle(chapterIndex: Int): String =
        resourceManager.getString(R.string.remote_media_title).format(chapterIndex + 1)

}
