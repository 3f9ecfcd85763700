package ru.calvovel.android.ui.fragments.booklists.base.foundation

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.ui.fragments.booklists.base.BaseBookListFragment
import ru.calvovel.android.ui.fragments.booklists.base.BaseBookListViewModel

/**
 * A book list that the foundation API fills: subclasses name the list and give its view model,
 * which loads the pages of the list's URL.
 */
abstract class BaseBookListFoundationFragment<T : BookInfoDomain> :
    BaseBookListFragment<T, BaseBookListViewModel<T>>()
