/*
 * Builds the shared SectionEventObserver single. Invoke runs on its first request and resolves
 * three constructor dependencies by parameter type, and every later get returns that instance
 * without calling invoke again.
 */
package ru.calvovel.android.user.mybooks.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.user.mybooks.presentation.observer.SectionEventObserver

class MyBooksModuleMyBooksModuleLambdaInlinedSingleOfDefaultClosure0x4 :
    (Scope, ParametersHolder) -> SectionEventObserver {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): SectionEventObserver {
        return SectionEventObserver(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
