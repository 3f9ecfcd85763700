package ru.calvovel.android.network.foundation.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the default art_groups query parameters to every request; the builder leaves an art_groups
 * already in the url alone. The builder is resolved on the first request.
 */
class DefaultQueryParameterInterceptor(
    private val artGroupsQueryParamBuilder: Lazy<ArtGroupsQueryParamBuilder>,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = artGroupsQueryParamBuilder.value.addQueries(request.url, request.url.newBuilder()).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
