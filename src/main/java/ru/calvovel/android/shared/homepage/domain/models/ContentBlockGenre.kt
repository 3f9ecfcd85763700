/*
 * Titled genre block that holds an info URL and a top-arts URL, plus an additional-genres URL that
 * may be null.
 */
package ru.calvovel.android.shared.homepage.domain.models

data class ContentBlockGenre(
    override val name: String,
    override val title: String,
    override val type: ContentBlockType,
    val infoUrl: String,
    val topArtsUrl: String,
    override val id: String,
    val requiredParams: Map<String, List<String>>,
    val additionalGenresUrl: String?,
) : ContentBlock(name, type, id), BlockWithTitle
