package ru.calvovel.android.shared.homepage.domain.models

/**
 * The "searched today" block; the converter passes no type, so it is always SEARCHED_TODAY.
 */
data class ContentBlockSearchedToday(
    override val name: String,
    override val type: ContentBlockType = ContentBlockType.SEARCHED_TODAY,
    override val id: String,
    override val title: String,
    override val contentUrl: String,
) : ContentBlock(name, type, id), BlockWithTitle, BlockWithContentUrl
