/*
 * Int constants for entry source kinds, with an IntDef so lint flags any other int passed where it
 * applies.
 */
package ru.calvovel.android.book.sync.position.api.external.entity

import androidx.annotation.IntDef

@Retention(AnnotationRetention.RUNTIME)
@IntDef(value = [EntrySourceType.TEXT, EntrySourceType.AUDIO])
annotation class EntrySourceType {
    companion object {
        const val TEXT = 0
        const val AUDIO = 1
    }
}
