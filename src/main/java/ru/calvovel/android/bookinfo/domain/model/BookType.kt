package ru.calvovel.android.bookinfo.domain.model

/**
 * Book type shown on the book info screen: the raw type code combined with the draft, preorder,
 * synced and linked-version flags (see BookTypeMapper).
 */
enum class BookType {
    TEXT,
    TEXT_DRAFT,
    TEXT_PREORDER,
    TEXT_SYNC,
    TEXT_SYNCED_AUDIO_DRAFT,
    TEXT_SYNCED_AUDIO_PREORDER,
    TEXT_LINKED_AUDIO,
    TEXT_LINKED_AUDIO_DRAFT,
    TEXT_LINKED_AUDIO_PREORDER,
    AUDIO,
    AUDIO_DRAFT,
    AUDIO_PREORDER,
    AUDIO_SYNC,
    AUDIO_SYNCED_TEXT_DRAFT,
    AUDIO_SYNCED_TEXT_PREORDER,
    AUDIO_SYNCED_TEXT_AUTOREADER,
    AUDIO_LINKED_TEXT,
    AUDIO_LINKED_TEXT_DRAFT,
    AUDIO_LINKED_TEXT_PREORDER,
    AUDIO_LINKED_TEXT_AUTOREADER,
    AUTOREADER,
    AUDIO_SERIAL,
    PDF,
    PDF_PREORDER,
    WEBTOON,
    WEBTOON_CHAPTER,
    PODCAST
}
