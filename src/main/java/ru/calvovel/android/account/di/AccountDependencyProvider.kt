/*
 * Declares what the account module needs from the host app: auth screens and dialogs, cache and
 * session cleanup, subscription checks, and login/logout coordination through suspend calls. The
 * module reaches an implementation through Koin, via AccountDependency.
 */
package ru.calvovel.android.account.di

import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import ru.calvovel.android.account.managers.LoginLogoutProgressStatus
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.AuthDefaultState

interface AccountDependencyProvider {
    fun runRead(context: Context?)
    fun hasRedirect(): Boolean
    fun userPicManagerClearCache()
    fun clearCacheInBookInfoRepository()
    fun clearSearchHistory()
    fun removeAuthSid()
    fun createSnackFromReferalProgram(success: Boolean)
    val uRISchemeForApp: String
    /**
     * Nullable, so callers must handle the case where there is no activity.
     */
    val currentActivity: AppCompatActivity?
    val baseAuthFlowDialogLoginCode: String
    fun showNoPasswordDialog(data: Bundle)
    fun showAuthWithError(@StringRes errorText: Int, sourceInternal: SourceInternal)
    /**
     * Passes only the source and asks for stored credentials unless the caller sets
     * needRequestCredential to false.
     */
    fun showAuth(sourceInternal: SourceInternal, needRequestCredential: Boolean = true)
    /**
     * Opens in the Login state unless another AuthDefaultState is given; login and isPromo may be
     * null.
     */
    fun showAuth(
        sourceInternal: SourceInternal,
        login: String?,
        isPromo: Boolean?,
        defaultState: AuthDefaultState = AuthDefaultState.Login,
        needRequestCredential: Boolean
    )
    fun showAuth(sourceInternal: SourceInternal, email: String?, titleRes: Int, needRequestCredential: Boolean)
    fun adsUtilsClearGdprResult(context: Context)
    fun checkSubscriptionIsValid(user: User)
    fun checkUserSubscriptionRelevance(user: User)
    /**
     * Returns newStatus when the caller got the slot, or null when another login or logout holds it.
     */
    suspend fun tryCreateLoginLogoutStatus(newStatus: LoginLogoutProgressStatus) : LoginLogoutProgressStatus?
    suspend fun clearLoginLogoutStatus()
    suspend fun createAutoUser()
    suspend fun isSplashRunning(): Boolean
    suspend fun currentActivityNotInBackground(): Boolean
}
