/*
 * Creates AuthorDomain stubs in which every field defaults to zero or an empty string, so tests
 * override only the fields they check.
 */
package ru.calvovel.android.stubgenerator

import ru.calvovel.android.core.models.AuthorDomain

object AuthorStubsGenerator {

    fun createAuthorStub(
            id: Int = 0,
            fullName: String = "",
            fullRodit: String = "",
            totalFollowers: Int = 0,
            imageUrl: String = "",
            aboutAuthorHtml: String = "",
            artsCount: Int = 0,
            seriesCount: Int = 0,
            type: Int = 0
    ): AuthorDomain {
        // artsCount and seriesCount feed countOfArts and countOfSeries. The last two arguments are
        // positional and fixed to false and null, so their meaning depends on AuthorDomain's
        // parameter order.
        return AuthorDomain(
            id = id,
            fullName = fullName,
            fullRodit = fullRodit,
            totalFollowers = totalFollowers,
            imageUrl = imageUrl,
            type = type,
            countOfArts = artsCount,
            countOfSeries = seriesCount,
            aboutAuthorAsHtml = aboutAuthorHtml,
            false,
            null
        )
    }
}
