/*
 * Koin factory that builds a ContentLanguageRepositoryImpl from the resolving scope and ignores
 * any passed parameters.
 */
package ru.calvovel.android.core.di.module

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.data.ContentLanguageRepositoryImpl
import ru.calvovel.android.core.preferences.LTPreferences

internal class ContentLanguageRepositoryFactory : Function2<Scope, ParametersHolder, ContentLanguageRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContentLanguageRepositoryImpl {

        // Resolves the unqualified LTPreferences binding by type, and Koin throws here if none is
        // registered.
        return ContentLanguageRepositoryImpl(scope.get(LTPreferences::class, null, null))
    }
}
