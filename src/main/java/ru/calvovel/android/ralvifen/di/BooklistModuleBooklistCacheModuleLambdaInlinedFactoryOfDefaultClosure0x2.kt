/*
 * Builds a MyBookListHolder for Koin by resolving all three constructor arguments from the given
 * Scope by type, so each one needs a matching definition.
 */
package ru.calvovel.android.ralvifen.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.mybooks.MyBookListHolder

class BooklistModuleBooklistCacheModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> MyBookListHolder {
    override fun invoke(scope: Scope, holder: ParametersHolder): MyBookListHolder =
        MyBookListHolder(scope.get(), scope.get(), scope.get())
}
