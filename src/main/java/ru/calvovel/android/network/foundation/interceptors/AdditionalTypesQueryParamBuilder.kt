/*
 * Adjusts the additional_type query parameters of an outgoing request URL according to the webtoon
 * feature flag and the app configuration. addQueries reads the original URL only to check whether
 * the parameter is present. It then edits the caller's builder and returns that same builder.
 */
package ru.calvovel.android.network.foundation.interceptors

import okhttp3.HttpUrl
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.network.foundation.interaction.dependency.NetworkFoundationDependency

class AdditionalTypesQueryParamBuilder(
    val appConfiguration: AppConfiguration,
    val networkFoundationDependency: Lazy<NetworkFoundationDependency>,
)  {

    fun addQueries(
        originalHttpUrl: HttpUrl,
        newUrlBuilder: HttpUrl.Builder
    ): HttpUrl.Builder {
        val shouldAdditionTypesParamBePresent =
            originalHttpUrl.queryParameterNames.contains("additional_type")
        // The dependency is lazy, so it is first resolved on the first call, not when this object
        // is constructed.
        val isWebtoonEnabled = networkFoundationDependency.value.getIsWebtoonEnabled()
        // Example: with webtoon off, ?additional_type=x loses every additional_type value. With
        // webtoon on under Litres.Rus, additional_type=webtoon is appended next to any existing
        // values. With webtoon off and no such parameter, the builder is left as it was.
        if (shouldAdditionTypesParamBePresent && !isWebtoonEnabled) {
            // if app has disable webtoon feature - remove this type
            newUrlBuilder.removeAllQueryParameters("additional_type")
        } else if (isWebtoonEnabled) {
            // if app has enable webtoon feature
            // add to request
            // "additional_type=webtoon"
            // but only if config in [AppConfiguration.Litres.Global],
            // [AppConfiguration.Litres.Rus]
            val additionalTypes = when (appConfiguration) {
                AppConfiguration.Litres.Global,
                AppConfiguration.Litres.Rus -> webtoonAdditionalTypes

                AppConfiguration.Listen,
                AppConfiguration.ReadFree,
                AppConfiguration.School -> emptyList()
            }
            additionalTypes.forEach { type ->
                newUrlBuilder.addQueryParameter("additional_type", type)
            }
        }
        return newUrlBuilder
    }

    companion object {
        val webtoonAdditionalTypes = listOf("webtoon")
    }
}
