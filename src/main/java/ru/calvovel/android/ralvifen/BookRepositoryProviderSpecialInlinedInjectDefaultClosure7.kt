/*
 * Supplies a BookConverter from Koin on each invoke, using the component's scope if it is a
 * KoinScopeComponent and the root scope otherwise.
 */
package ru.calvovel.android.ralvifen

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.bookinfo.BookConverter

class BookRepositoryProviderSpecialInlinedInjectDefaultClosure7(
    private val component: KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameter: kotlin.Function0<org.koin.core.parameter.ParametersHolder>?,
) : kotlin.Function0<BookConverter> {
    override fun invoke(): BookConverter {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // Each invoke asks the scope again; whether a new BookConverter is created depends on how
        // it is defined in Koin.
        val instance: BookConverter = scope.get(BookConverter::class, qualifier, parameter)
        return instance
    }
}
