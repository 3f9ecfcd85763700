package ru.calvovel.android.player.shared.data.datasource

/**
 * Non-fatal report: a chapter title in the audio file's metadata is in a broken charset.
 */
class BrokenCharset(val bookId: Long) : Exception("Broken charset in audio metadata, book_id = $bookId")
