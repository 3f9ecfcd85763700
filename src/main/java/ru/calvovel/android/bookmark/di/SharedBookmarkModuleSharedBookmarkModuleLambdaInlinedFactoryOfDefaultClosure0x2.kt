/*
 * Koin factory that returns a new TextBookmarkDomainMapper on every request. It resolves no other
 * definitions from the scope.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.domain.text.mapper.TextBookmarkDomainMapper

class SharedBookmarkModuleSharedBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, TextBookmarkDomainMapper> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): TextBookmarkDomainMapper {
        return TextBookmarkDomainMapper()
    }
}
