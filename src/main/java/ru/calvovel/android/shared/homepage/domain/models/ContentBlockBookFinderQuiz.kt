/*
 * Quiz block: name, type and id pass to ContentBlock; title and contentUrl satisfy the two
 * interfaces; subTitle may be null, quizQuestionsUrl may not.
 */
package ru.calvovel.android.shared.homepage.domain.models

data class ContentBlockBookFinderQuiz(
    override val name: String,
    override val title: String,
    override val type: ContentBlockType,
    override val id: String,
    override val contentUrl: String,
    val subTitle: String?,
    val quizQuestionsUrl: String,
) : ContentBlock(name, type, id), BlockWithTitle, BlockWithContentUrl
