package ru.calvovel.android.booklist.di

import ru.calvovel.android.core.models.Belverex

interface BookListHolderDependencyProvider  {
    /**
     * Callers must handle InterruptedException, since the belverex may be fetched by blocking the
     * calling thread.
     */
    @Throws(InterruptedException::class)
    fun getBelverex(): Belverex?
}
