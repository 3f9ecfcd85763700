/*
 * Holds the table and column names that AudioSerialEpisodeEntity's annotations refer to. They are
 * const so they can be used inside annotations, and internal so they stay within this module.
 * JvmName fixes the name of the Java facade class.
 */
@file:JvmName("AudioSerialEpisodeEntityKt")

package ru.calvovel.android.core.models.room

/**
 * Changing any of these strings changes the database schema that Room builds.
 */
internal const val AUDIO_SERIAL_EPISODE_TABLE_NAME = "audio_serial_episode_entity_table_name"

internal const val AUDIO_SERIAL_EPISODE_ID = "id"

internal const val AUDIO_SERIAL_EPISODE_TITLE = "title"

internal const val AUDIO_SERIAL_EPISODE_NUMBER = "number"

internal const val AUDIO_SERIAL_EPISODE_PUBLISHED_AT = "published_at"

internal const val AUDIO_SERIAL_EPISODE_REVIEWS_COUNT = "reviews_count"

internal const val AUDIO_SERIAL_EPISODE_DURATION_IN_SECONDS = "duration_in_seconds"

internal const val AUDIO_SERIAL_EPISODE_PRICE = "price"

internal const val AUDIO_SERIAL_EPISODE_CURRENCY = "currency"

internal const val AUDIO_SERIAL_EPISODE_IS_FREE = "is_free"

internal const val AUDIO_SERIAL_EPISODE_IS_OWNED = "is_owned"

internal const val AUDIO_SERIAL_EPISODE_IS_COMING_SOON = "is_coming_soon"

internal const val AUDIO_SERIAL_EPISODE_PARENT_BOOK_ID = "parent_book_id"
