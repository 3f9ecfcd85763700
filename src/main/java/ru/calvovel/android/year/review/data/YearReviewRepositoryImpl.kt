/*
 * Keeps three preference flags that decide whether the yearly review shows as a splash dialog and
 * on the profile, and whether the signed-in user has a review. At construction it registers an
 * account listener: login starts a background status request, and logout resets the flags.
 * requestUserReviewStatus checks the user and a remote-config switch, then calls the user API and
 * stores success as true and any handled failure as false. The other methods only read or clear
 * the display flags, which read as true until cleared.
 */
package ru.calvovel.android.year.review.data

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.UserApi
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.year.review.domain.YearReviewRepository

class YearReviewRepositoryImpl(
    private val preferences: LTPreferences,
    private val userApi: UserApi,
    private val remoteConfig: RemoteConfig,
    private val accountProvider: AccountProvider,
    accountManager: AccountManager,
) : YearReviewRepository {

    init {
        accountManager.addDelegate(object : UserAuthDelegate {
            override fun userDidLogin() {
                // The login callback is not suspending, so the request runs in a launched
                // coroutine that nobody waits for.
                GlobalScope.launch { requestUserReviewStatus() }
            }

            override fun userDidLogout(loginUser: User?) {
                // Logout clears the review flag and sets both display flags back to true, so the
                // next account sees the dialog and the profile entry again.
                preferences.putBoolean(YEAR_RESULTS_USER_REVIEW_EXISTS, false)
                preferences.putBoolean(YEAR_RESULTS_NEED_TO_SHOW_ON_PROFILE, true)
                preferences.putBoolean(YEAR_RESULTS_NEED_TO_SHOW_DIALOG_ON_SPLASH, true)
            }

            override fun didFailToLogin(login: String, errorCode: Int, reason: String) {
            }

        })
    }

    override fun dialogOnSplashIsNotShowed(): Boolean {
        // The default of true means a fresh install with no stored value shows the dialog; only
        // yearReviewDialogOnSplashShowed stores false.
        return preferences.getBoolean(YEAR_RESULTS_NEED_TO_SHOW_DIALOG_ON_SPLASH, true)
    }

    override fun yearReviewDialogOnSplashShowed() {
        preferences.putBoolean(YEAR_RESULTS_NEED_TO_SHOW_DIALOG_ON_SPLASH, false)
    }

    override fun closeYearReviewOnProfile() {
        preferences.putBoolean(YEAR_RESULTS_NEED_TO_SHOW_ON_PROFILE, false)
    }

    override fun isReviewExistsForUser(): Boolean {
        // The default of false means no review is assumed until a request succeeds.
        return preferences.getBoolean(YEAR_RESULTS_USER_REVIEW_EXISTS, false)
    }

    override fun onProfileNotClosed(): Boolean {
        return preferences.getBoolean(YEAR_RESULTS_NEED_TO_SHOW_ON_PROFILE, true)
    }

    override suspend fun requestUserReviewStatus() {
        val user = accountProvider.getUser()
        // A missing user, an auto user or a disabled remote flag stores false without any network
        // call.
        if (user == null ||
            user.isAutoUser ||
            remoteConfig.getBoolean("feature_android_epic2926").not()
        ) {
            preferences.putBoolean(YEAR_RESULTS_USER_REVIEW_EXISTS, false)
            return
        }

        // Exceptions other than IOException and HttpException propagate, and the stored flag is
        // then left unchanged.
        val response: Either<NetworkFailure, Unit> = try {
            userApi.getYearReview().throwIfNotSuccess()
            Either.Right(Unit)
        } catch (e: IOException) {
            // SSLPeerUnverifiedException is an IOException subclass, so it is logged here and
            // still mapped to NoConnection.
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).e("Got error $e on request")
            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // The error body is read into a string once and reused for both the parsed response
            // and the HttpFailure.
            val errorBody = e.response()?.errorBody()?.string()
            val errorResponse = errorBody?.let { errorResponse(it) }
            val headers = e.response()?.headers()?.toMap() ?: emptyMap()
            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    errorResponse?.error,
                    headers,
                    errorResponse?.payload,
                    errorBody
                )
            )
        }
        // For example, an HTTP 404 becomes Left, rightOrNull gives null, and false is stored.
        preferences.putBoolean(YEAR_RESULTS_USER_REVIEW_EXISTS, response.rightOrNull() != null)
    }

    /**
     * Changing a key orphans its stored value, so readers fall back to their defaults.
     */
    private companion object {
        const val YEAR_RESULTS_NEED_TO_SHOW_DIALOG_ON_SPLASH =
            "year_results_2024_need_to_show_dialog_on_splash"
        const val YEAR_RESULTS_NEED_TO_SHOW_ON_PROFILE = "year_results_2024_need_to_show_on_profile"
        const val YEAR_RESULTS_USER_REVIEW_EXISTS = "year_results_2024_user_review_exists"
    }
}
