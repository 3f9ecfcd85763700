/*
 * Fetches the BookInfoMapper from the Koin scope of the given component on invoke, so it can act
 * as a lazy initializer.
 */
package ru.calvovel.android.ui.fragments.bookshelf

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.tiles.viewholder.mapper.BookInfoMapper

class BookShelfFragmentSpecialInlinedInjectDefaultClosure4(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<BookInfoMapper> {
    /**
     * The scope comes from the component, so the lookup follows that component's Koin scope rather
     * than a fixed global one.
     */
    override fun invoke(): BookInfoMapper = callbacks.getKoinScope()
        .get(BookInfoMapper::class, qualifier, parameters)
}
