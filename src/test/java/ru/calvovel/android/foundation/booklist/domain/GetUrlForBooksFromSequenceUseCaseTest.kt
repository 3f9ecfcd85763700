package ru.calvovel.android.foundation.booklist.domain

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.calvovel.android.foundation.booklist.domain.model.ArtGroupDomain

@RunWith(RobolectricTestRunner::class)
class GetUrlForBooksFromSequenceUseCaseTest {

    private val useCase = GetUrlForBooksFromSequenceUseCase()

    private fun artGroupOf(bookType: Int?): String? =
        Uri.parse(useCase(sequenceId = 42L, limit = 20, bookType = bookType)).getQueryParameter("art_groups")

    @Test
    fun seriesUrlAsksForTheGroupOfTheBookType() {
        val url = Uri.parse(useCase(sequenceId = 42L, limit = 20, bookType = 1))
        assertEquals("/api/series/42/arts", url.path)
        assertEquals("20", url.getQueryParameter("limit"))
        assertEquals("order_in_series_asc", url.getQueryParameter("o"))
        assertEquals(ArtGroupDomain.AUDIO_BOOK.code.toString(), url.getQueryParameter("art_groups"))

        // PDF books (type 4) are listed with the text books, podcast episodes in their own group,
        // and an unknown or missing type asks for every group.
        assertEquals(ArtGroupDomain.TEXT.code.toString(), artGroupOf(4))
        assertEquals(ArtGroupDomain.PODCAST_EPISODE.code.toString(), artGroupOf(23))
        assertEquals(ArtGroupDomain.All.code.toString(), artGroupOf(null))
        assertEquals(ArtGroupDomain.All.code.toString(), artGroupOf(25))
    }
}
