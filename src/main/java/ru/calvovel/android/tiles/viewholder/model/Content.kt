/*
 * Sealed marker with no members; CollectionContent is one of its implementations.
 */
package ru.calvovel.android.tiles.viewholder.model

sealed interface Content
