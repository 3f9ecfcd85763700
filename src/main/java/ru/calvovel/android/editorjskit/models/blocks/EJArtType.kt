package ru.calvovel.android.editorjskit.models.blocks

/**
 * Kind of art an art block shows.
 */
enum class EJArtType {
    TEXT,
    AUDIO,
    EPUB,
    PDF,
    PODCAST,
    PODCAST_EPISODE,
    WEBTOON,
    WEBTOON_CHAPTER,
    AUDIO_SERIAL,
    UNSUPPORTED
}
