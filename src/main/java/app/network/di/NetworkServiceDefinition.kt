/*
 * Hands network services to Koin by switching on a kind fixed at construction, so one class can
 * back several definitions.
 */
package app.network.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.foundation.api.UrlDecoderApi

/**
 * Koin definition: kind 0 creates [UrlDecoderApi] from the default Retrofit,
 * any other kind returns the [LTCatalitClient] instance.
 */
internal class NetworkServiceDefinition(private val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): Any {
        return when (kind) {
            0 -> {
                // Needs a Retrofit registered under the qualifier default_retrofit in this scope;
                // Koin's get throws if none is found.
                val retrofit = scope.get<Retrofit>(named("default_retrofit"))
                retrofit.create(UrlDecoderApi::class.java)
            }
            else -> {
                // Any kind other than 0, such as 1 or -1, takes this branch and does no scope
                // lookup.
                LTCatalitClient.getInstance();
            }
        }
    }
}
