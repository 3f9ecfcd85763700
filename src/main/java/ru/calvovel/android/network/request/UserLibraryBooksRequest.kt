/*
 * Asks for r_my_biblio_books through GetBooksBaseRequest, which receives offset, limit and
 * currency. An atype filter is added unless aType is -1.
 */
package ru.calvovel.android.network.request

import java.util.Currency
import java.util.HashMap

/**
 * Request of user books from user library
 */
class UserLibraryBooksRequest(
    id: String,
    offset: Int,
    limit: Int,
    currency: Currency,
    aType: Int
) : GetBooksBaseRequest(id, FUNCTION_NAME, offset, limit, currency, false) {
    init {
        // Reuses any map the base class already built so its entries are kept, or starts an empty
        // one.
        val params = this.params ?: HashMap()
        if (aType != -1) {
            params["atype"] = aType
        }
        this.params = params
    }

    companion object {
        const val FUNCTION_NAME = "r_my_biblio_books"
    }
}
