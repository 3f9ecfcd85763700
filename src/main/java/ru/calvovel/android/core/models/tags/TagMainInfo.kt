/*
 * Declares the read-only id, name and art count that implementing types must supply.
 */
package ru.calvovel.android.core.models.tags

interface TagMainInfo {
    val tagId: Long
    val name: String
    val artsCount: Int
}
