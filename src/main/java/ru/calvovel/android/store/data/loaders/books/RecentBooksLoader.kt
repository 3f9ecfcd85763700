/*
 * Loads pages of recently added books by calling the catalog client and turning its success and
 * failure callbacks into a Deferred that the BooksLoader base awaits; currency and content
 * language are read anew on every page.
 */
package ru.calvovel.android.store.data.loaders.books

import android.text.TextUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import ru.calvovel.android.core.helpers.LTCacheIds
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.helper.ContentLanguageHelper
import ru.calvovel.android.network.response.BooksResponse

class RecentBooksLoader(ioScope: CoroutineScope, val aType: Int) : BooksLoader(ioScope){

    // -1 selects the combined list, 2 the audiobook list, anything else the e-book list
    override val cacheId: String =
        if (aType == -1) LTCacheIds.idForRecentBookList()
        else if (aType == 2) LTCacheIds.idForRecentAudioBookList()
        else LTCacheIds.idForRecentEBookList()

    override fun loadBooks(startIndex: Int, count: Int): Deferred<BooksResponse?> {
        val currency = LTCurrencyManager.getInstance().currency
        // Tied to the base class job as its parent, so cancelling that job also cancels a pending
        // page.
        val deferred = CompletableDeferred<BooksResponse?>(job)
        var langId = ContentLanguageHelper.getISO639ContentLanguage()
        if (TextUtils.equals(langId, "rus")) {
            langId = null
        }
        // A failed request completes with null instead of throwing, so the awaiting caller sees no
        // exception.
        LTCatalitClient.getInstance().downloadNewBooks(langId,
            startIndex,
            count,
            currency, aType,
            { deferred.complete(it) }, { _, _ -> deferred.complete(null) }
        )
        return deferred
    }
}
