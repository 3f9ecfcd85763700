/*
 * Builds the image URL for one page index of a chapter's art file through the URL generator,
 * passing the current user's sid, and returns it as a string; an empty string stands for missing
 * credentials rather than null.
 */
package ru.calvovel.android.webtoon.domain.usecase

import ru.calvovel.android.account.domain.credentials.GetUserCredentialsUseCase
import ru.calvovel.android.downloader.generators.LtBookUrlGenerator

class GetWebtoonImageUrlUseCase(
    private val bookUrlGenerator: LtBookUrlGenerator,
    private val getUserCredentialsUseCase: GetUserCredentialsUseCase
) {
    suspend operator fun invoke(artFileId: Long, index: Int): String {
        // Without credentials there is no sid to build the url with
        val credentials = getUserCredentialsUseCase() ?: return ""
        return bookUrlGenerator.getWebtoonChapterImageUri(artFileId, index, credentials.sid).toString()
    }
}
