package ru.calvovel.android.di.provider

import kotlinx.coroutines.runBlocking
import ru.calvovel.android.belverex.di.interaction.api.BelverexDependencyProvider
import ru.calvovel.android.booklist.di.BookListHolderDependencyProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.Belverex

class BookListHolderDependencyProviderImpl(
    private val belverexDependencyProvider: BelverexDependencyProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : BookListHolderDependencyProvider {
    override fun getBelverex(): Belverex? {
        // Blocks the calling thread until the belverex is fetched on the IO dispatcher, so
        // callers on the main thread stall for the whole lookup.
        return runBlocking(coroutineDispatcherProvider.io()) {
            belverexDependencyProvider.getBelverex()
        }
    }
}
