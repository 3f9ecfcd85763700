/*
 * Builds the repository implementation for the module's single definition, pulling the API client,
 * logger and JSON serialization holder from the Koin scope.
 */
package ru.calvovel.android.features.talleza.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.features.talleza.data.TalleZaRepositoryImpl
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.TalleZaApi
import ru.calvovel.android.network.foundation.utils.JsonsSerializationHolders

class TalleZaModuleTalleZaModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> TalleZaRepositoryImpl {
    override fun invoke(scope: Scope, arguments: ParametersHolder): TalleZaRepositoryImpl {
        // Each get throws if its type has no loaded definition; the passed parameters are never
        // read.
        val api: TalleZaApi = scope.get()
        val logger: Logger = scope.get()
        val serializationHolder: JsonsSerializationHolders = scope.get()
        return TalleZaRepositoryImpl(
            talleZaApi = api,
            logger = logger,
            jsonsSerializationHolders = serializationHolder
        )
    }
}
