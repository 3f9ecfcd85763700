/*
 * Builds the MyBooksCountRepositoryImpl held as a single and bound to MyBooksCountRepository. Its
 * four dependencies resolve once, on first request, after which both the concrete and the
 * interface lookups return that same instance.
 */
package ru.calvovel.android.user.mybooks.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.user.mybooks.data.repository.MyBooksCountRepositoryImpl

class MyBooksModuleMyBooksModuleLambdaInlinedSingleOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> MyBooksCountRepositoryImpl {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): MyBooksCountRepositoryImpl {
        return MyBooksCountRepositoryImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
