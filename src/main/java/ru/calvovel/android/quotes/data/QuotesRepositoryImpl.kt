/*
 * Wraps each QuotesApi call so that callers receive an Either instead of an exception: a
 * successful response becomes Either.Right with its payload, an IOException becomes
 * NetworkFailure.NoConnection, and a Retrofit HttpException becomes NetworkFailure.HttpFailure
 * carrying the parsed error, headers and raw body. Random quotes are also mapped to domain
 * RandomQuote objects with their HTML text flattened to plain text. Each page of random quotes is
 * appended to an in-memory list, which a refresh request empties first. Exceptions of any other
 * type are not caught and propagate to the caller.
 */
package ru.calvovel.android.quotes.data

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.commons.utils.convertFromHtml
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.QuotesApi
import ru.calvovel.android.network.foundation.models.quotes.QuoteFoundation
import ru.calvovel.android.network.foundation.models.quotes.RatedQuote
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.quotes.domain.QuotesRepository
import ru.calvovel.android.quotes.domain.models.RandomQuote

/**
 * Every override repeats the same try/catch shape, so a change to failure mapping has to be made
 * in all eight methods to keep them consistent.
 */
class QuotesRepositoryImpl(private val quotesApi: QuotesApi): QuotesRepository {

    /**
     * Grows by one page on each successful getRandomQuotes call and is emptied only when that
     * method is called with needRefresh set to true.
     */
    private val cachedRandomQuotes = arrayListOf<RandomQuote>()

    override suspend fun getArtQuotes(
        artId: Long,
        limit: Int?,
        after: String?
    ): Either<NetworkFailure, QuoteFoundation> {
        return try {
            with(quotesApi) {
                // limit and after are forwarded unchanged, so null values are left to QuotesApi to
                // handle.
                val payload = getQuotes(artId, limit, after).payload
                Either.Right(payload)
            }

        } catch (e: IOException) {
            // SSLPeerUnverifiedException is a subclass of IOException, so it still ends up as
            // NoConnection; the only difference is the extra warning log. The Logger is resolved
            // from Koin at catch time, so a Logger must be registered there or this lookup fails
            // inside the handler.
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")

            }
            // Retrofit's HttpException is a RuntimeException rather than an IOException, so it
            // never reaches this branch and the order of the two catches does not matter.
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // The error body is read into a string once and that same string is both parsed and
            // passed on raw, because the response body can only be consumed once. If there is no
            // response or no body, the string, the parsed error and its payload are all null.
            val errorBody = e.response()?.errorBody()?.string()
            val foundationErrorResponse = errorBody?.let { errorResponse(it) }
            // A missing response yields an empty header map rather than null.
            val headers = e.response()?.headers()?.toMap() ?: emptyMap()
            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    foundationErrorResponse?.error,
                    headers,
                    foundationErrorResponse?.payload,
                    errorBody
                )
            )
        }
    }


    override suspend fun getMoreArtQuotesByUrl(
        nextPage: String
    ): Either<NetworkFailure, QuoteFoundation> {
        return try {
            with(quotesApi) {
                // The prefix is concatenated with no separator, so for example nextPage
                // "/quotes?after=x" becomes "foundation/quotes?after=x". nextPage therefore has to
                // supply any slash itself.
                val payload = getMoreQuotesByUrl("$FOUNDATION$nextPage").payload
                Either.Right(payload)
            }

        } catch (e: IOException) {
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")

            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            val errorBody = e.response()?.errorBody()?.string()
            val foundationErrorResponse = errorBody?.let { errorResponse(it) }
            val headers = e.response()?.headers()?.toMap() ?: emptyMap()
            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    foundationErrorResponse?.error,
                    headers,
                    foundationErrorResponse?.payload,
                    errorBody
                )
            )
        }
    }

    override suspend fun getRandomQuotes(needRefresh: Boolean): Either<NetworkFailure, List<RandomQuote>> {

        // The list is cleared before the request, so a refresh whose request then fails leaves the
        // cache empty instead of keeping the old quotes.
        if(needRefresh) cachedRandomQuotes.clear()

        return try {
            with(quotesApi) {
                // Each call asks for one page of RANDOM_QUOTES_PER_PAGE (20) quotes.
                val payload = getRandomQuote(RANDOM_QUOTES_PER_PAGE).payload
                val randomQuotes = payload.data.map {
                    RandomQuote(
                        uuid = it.uuid,
                        text = convertFromHtml(it.textHtml).toString(),
                        artId = it.artId,
                        artTitle = it.artTitle,
                        artAuthor = it.artAuthor
                    )
                }
                // Quotes are appended only after the whole page has been mapped without error. The
                // method returns just this new page, not the accumulated list.
                cachedRandomQuotes.addAll(randomQuotes)
                Either.Right(randomQuotes)
            }

        } catch (e: IOException) {
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")

            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            val errorBody = e.response()?.errorBody()?.string()
            val foundationErrorResponse = errorBody?.let { errorResponse(it) }
            val headers = e.response()?.headers()?.toMap() ?: emptyMap()
            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    foundationErrorResponse?.error,
                    headers,
                    foundationErrorResponse?.payload,
                    errorBody
                )
            )
        }

    }

    override suspend fun likeQuote(quoteId: String): Either<NetworkFailure, RatedQuote> {
        return try {
            with(quotesApi) {
                // Inside with(quotesApi), the API object is the innermost implicit receiver, so
                // likeQuote here calls the QuotesApi method and not this override, which avoids
                // recursion. The same holds for the other rating calls and for publishQuote below.
                Either.Right(likeQuote(quoteId).payload.data)
            }

        } catch (e: IOException) {
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")

            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            val errorBody = e.response()?.errorBody()?.string()
            val foundationErrorResponse = errorBody?.let { errorResponse(it) }
            val headers = e.response()?.headers()?.toMap() ?: emptyMap()
            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    foundationErrorResponse?.error,
                    headers,
                    foundationErrorResponse?.payload,
                    errorBody
                )
            )
        }
    }

    override suspend fun dislikeQuote(quoteId: String): Either<NetworkFailure, RatedQuote> {
        return try {
            with(quotesApi) {
                Either.Right(dislikeQuote(quoteId).payload.data)
            }

        } catch (e: IOException) {
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")

            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            val errorBody = e.response()?.errorBody()?.string()
            val foundationErrorResponse = errorBody?.let { errorResponse(it) }
            val headers = e.response()?.headers()?.toMap() ?: emptyMap()
            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    foundationErrorResponse?.error,
                    headers,
                    foundationErrorResponse?.payload,
                    errorBody
                )
            )
        }
    }

    override suspend fun removeLikeQuote(quoteId: String): Either<NetworkFailure, RatedQuote> {
        return try {
            with(quotesApi) {
                Either.Right(removeLikeQuote(quoteId).payload.data)
            }

        } catch (e: IOException) {
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")

            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            val errorBody = e.response()?.errorBody()?.string()
            val foundationErrorResponse = errorBody?.let { errorResponse(it) }
            val headers = e.response()?.headers()?.toMap() ?: emptyMap()
            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    foundationErrorResponse?.error,
                    headers,
                    foundationErrorResponse?.payload,
                    errorBody
                )
            )
        }
    }

    override suspend fun removeDislikeQuote(quoteId: String): Either<NetworkFailure, RatedQuote> {
        return try {
            with(quotesApi) {
                Either.Right(removeDislikeQuote(quoteId).payload.data)
            }

        } catch (e: IOException) {
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")

            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            val errorBody = e.response()?.errorBody()?.string()
            val foundationErrorResponse = errorBody?.let { errorResponse(it) }
            val headers = e.response()?.headers()?.toMap() ?: emptyMap()
            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    foundationErrorResponse?.error,
                    headers,
                    foundationErrorResponse?.payload,
                    errorBody
                )
            )
        }
    }

    override suspend fun publishQuote(quoteUuid: String): Either<NetworkFailure, Boolean> {
        return try {
            with(quotesApi) {
                // The result reflects only the HTTP status through isSuccessful; the body is
                // ignored. If publishQuote returns a Retrofit Response, a non-2xx status comes
                // back as Right(false) rather than through the HttpException branch.
                Either.Right(publishQuote(quoteUuid).isSuccessful)
            }

        } catch (e: IOException) {
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")

            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            val errorBody = e.response()?.errorBody()?.string()
            val foundationErrorResponse = errorBody?.let { errorResponse(it) }
            val headers = e.response()?.headers()?.toMap() ?: emptyMap()
            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    foundationErrorResponse?.error,
                    headers,
                    foundationErrorResponse?.payload,
                    errorBody
                )
            )
        }
    }

    companion object{
        /**
         * Fixed page size sent with every random-quote request; it does not depend on how many
         * quotes are already cached.
         */
        private const val RANDOM_QUOTES_PER_PAGE = 20
        /**
         * Prepended to every next-page path in getMoreArtQuotesByUrl.
         */
        private const val FOUNDATION = "foundation"
    }
}
