/*
 * Builds an https donation purchase link for an author, or returns null. The configuration check
 * comes first, so the one-time session id is only requested when isLitresRus is true.
 */
package ru.calvovel.android.author.domain

import android.net.Uri
import ru.calvovel.android.account.domain.usecase.GetOneTimeSidUseCase
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.utils.rightOrNull

class BuildAuthorDonationUrlScenario(
    private val getOneTimeSidUseCase: GetOneTimeSidUseCase,
    private val appConfigurationProvider: AppConfigurationProvider,
) {

    suspend operator fun invoke(personId: String) : String? {
        if (appConfigurationProvider.getAppConfiguration().isLitresRus.not()) return null
        // rightOrNull turns a failed sid request into null, so a failure gives no URL rather than
        // an exception.
        val otsid = getOneTimeSidUseCase().rightOrNull()
        if (otsid != null) {
            // appendQueryParameter encodes each value, so a personId or otsid with reserved
            // characters stays one query parameter.
            return Uri.Builder()
                .scheme("https")
                .authority("books.example")
                .appendPath("purchase")
                .appendPath("order-creation")
                .appendQueryParameter("offer-type", "donation")
                .appendQueryParameter("from", "android_author_card")
                .appendQueryParameter("person-id", personId)
                .appendQueryParameter("otsid", otsid)
                .build()
                .toString()
        }
        return null
    }
}
