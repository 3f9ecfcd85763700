/*
 * Abstracts any source that exposes one string value; CustomTileSource is one implementation.
 */
package ru.calvovel.android.core.analytics

interface TileSource {
    val value: String
}
