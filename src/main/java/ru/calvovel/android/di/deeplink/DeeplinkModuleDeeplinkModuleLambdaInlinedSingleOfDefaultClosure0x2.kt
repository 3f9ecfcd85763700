/*
 * Koin definition function that assembles a DeeplinkBundleCreator from five dependencies resolved
 * from the scope: the non-fatal reporting use case, Crashlytics, both URI parsers and the logger.
 * Koin's get throws when a type has no definition, so the creator is built only when all five
 * resolve. Passed parameters are unused.
 */
package ru.calvovel.android.di.deeplink

import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.utils.redirect.DeeplinkBundleCreator
import ru.calvovel.android.utils.redirect.UriPathSegmentsParser
import ru.calvovel.android.utils.redirect.UriQueriesParser

class DeeplinkModuleDeeplinkModuleLambdaInlinedSingleOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> DeeplinkBundleCreator {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeeplinkBundleCreator {
        val sendNonFatalUseCase = scope.get<SendNonFatalUseCase>()
        val firebaseCrashlytics = scope.get<FirebaseCrashlytics>()
        // Both parsers are factories, so this singleton keeps the instances created at this
        // moment.
        val uriPathSegmentsParser = scope.get<UriPathSegmentsParser>()
        val uriQueriesParser = scope.get<UriQueriesParser>()
        val logger = scope.get<Logger>()
        return DeeplinkBundleCreator(
            sendNonFatalUseCase,
            firebaseCrashlytics,
            uriPathSegmentsParser,
            uriQueriesParser,
            logger
        )
    }
}
