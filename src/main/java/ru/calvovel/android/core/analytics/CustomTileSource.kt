/*
 * Wraps any string as a TileSource, with value-based equality from being a data class.
 */
package ru.calvovel.android.core.analytics

data class CustomTileSource(override val value: String) : TileSource
