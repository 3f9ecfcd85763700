/*
 * A sealed base for content blocks that makes equality depend on runtime class, id, type and name.
 * Data subclasses generate their own equals and hashCode, which replace these.
 */
package ru.calvovel.android.shared.homepage.domain.models

import androidx.compose.runtime.Immutable

@Immutable
sealed class ContentBlock(open val name: String, open val type: ContentBlockType, open val id: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        // Blocks of different classes are never equal, even with the same id, and null gives
        // false.
        if (this::class.java != other?.let { it::class.java })
            return false

        return id == (other as ContentBlock).id && type == other.type && name == other.name
    }

    /**
     * Sums the three field hashes, so blocks equal by these fields hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = type.hashCode() + result
        result = name.hashCode() + result
        return result
    }
}
