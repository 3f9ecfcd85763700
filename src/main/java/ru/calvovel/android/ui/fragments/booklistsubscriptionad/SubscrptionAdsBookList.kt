/*
 * Abstract fragment base that fixes the catalit book list fragment's item type to BookInfoDomain
 * and adds no members of its own.
 */
package ru.calvovel.android.ui.fragments.booklistsubscriptionad

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.ui.fragments.booklists.base.catalit.BaseBookListCatalitFragment

abstract class SubscrptionAdsBookList  :
    BaseBookListCatalitFragment<BookInfoDomain>()
