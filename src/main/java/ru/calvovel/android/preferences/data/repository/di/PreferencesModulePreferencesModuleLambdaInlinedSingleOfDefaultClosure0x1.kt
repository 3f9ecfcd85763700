/*
 * Acts as the Koin factory for the repository singleton: when invoked, it resolves LTPreferences
 * from the given scope and wraps it in a new PreferencesRepositoryImpl. The supplied parameters
 * are ignored.
 */
package ru.calvovel.android.preferences.data.repository.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.preferences.data.repository.PreferencesRepositoryImpl

/**
 * Single definition that builds [PreferencesRepositoryImpl] from the scope's [LTPreferences].
 */
class PreferencesModulePreferencesModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Koin's get throws if no LTPreferences definition is registered in the scope.
        val preferences = scope.get<LTPreferences>()
        return PreferencesRepositoryImpl(preferences)
    }
}
