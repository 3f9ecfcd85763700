/*
 * A single shared State instance that carries no data.
 */
package ru.calvovel.android.ralvifen.models

object CacheCleared : State()
