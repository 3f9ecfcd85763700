package ru.calvovel.android.managers.utils

import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.network.helper.ContentLanguageHelper
import rx.Observable

@Deprecated(
    "Использовать версию из DI - IsDefaultCurrentContentLanguageUseCase",
    ReplaceWith("Use IsDefaultCurrentContentLanguageUseCase instead")
)
/**
 * True if either the content language or the current locale language is "ru".
 */
fun isRussianLang(): Boolean {
    return ContentLanguageHelper.getContentLanguage() == "ru"
            || LTLocaleHelper.getInstance().getCurrentLanguageCode() == "ru"
}

/**
 * The stored list book of this id, or null when it is not stored; read when subscribed, on the
 * subscribing scheduler.
 */
fun loadBook(bookId: Long): Observable<BookInfoDomain?> = Observable.fromCallable {
    runBlocking { KoinJavaComponent.get<GetListBookItemUseCase>(GetListBookItemUseCase::class.java).invoke(bookId) }
}
