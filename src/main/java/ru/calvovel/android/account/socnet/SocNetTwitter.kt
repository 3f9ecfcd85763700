/*
 * Handles Twitter login using a twitter4j client built from string resources and a
 * TwitterAuthClient. login runs TwitterLoginSubscribe on the io scheduler and hands its outcome to
 * the success and error actions on the main thread. The OAuth result later comes back as an
 * activity result. Under TWITTER_REQUEST_CODE, handleResult reads the token and verifier from the
 * intent extras and passes them to the listener property.
 */
package ru.calvovel.android.account.socnet

import android.app.Activity
import android.content.Intent
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import app.account.socnet.twitter.login.TwitterLoginErrorAction
import app.account.socnet.twitter.login.TwitterLoginSubscribe
import app.account.socnet.twitter.login.TwitterLoginSuccessAction
import ru.calvovel.android.account.R
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber
import twitter4j.Twitter
import twitter4j.TwitterFactory
import twitter4j.conf.ConfigurationBuilder

/**
 * Twitter login through OAuth.
 */
class SocNetTwitter : SocNetInterface {

    /**
     * handleResult reports to this property, not to login's parameter, and results are dropped
     * silently while it is null.
     */
    var listener: SocNetListener? = null

    val twitterAuthClient: TwitterAuthClient = TwitterAuthClient()
    val twitter: Twitter

    override fun getSocNetName(): String? {
        return "Twitter"
    }

    init {
        // The consumer key and secret come from currentAppCompatActivity's resources at
        // construction time, and both are null if no activity is set then.
        val configuration = ConfigurationBuilder()
                .setOAuthConsumerKey(
                    currentAppCompatActivity?.getString(R.string.twitter_consumer_key))
                .setOAuthConsumerSecret( currentAppCompatActivity?.getString(R.string.twitter_secret_key))
                .build()
        twitter = TwitterFactory(configuration).instance
    }

    override fun handleResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Only TWITTER_REQUEST_CODE is claimed, and the method returns true for it; any other
        // request code returns false so the caller can dispatch it elsewhere.
        when (requestCode) {
            TWITTER_REQUEST_CODE -> {
                // The result is forwarded to twitterAuthClient before the intent extras are read.
                twitterAuthClient.onActivityResult(requestCode, resultCode, data)
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val verifier  = data?.extras?.getString("oauth_verifier")
                        val token = data?.extras?.getString("oauth_token")
                        // The token is passed first and the verifier second, in the same order
                        // Facebook passes its token and empty string.
                        listener?.let { listener?.onSuccess(token, verifier) }
                    }
                    // For this result code the listener is not notified; instead
                    // accountDependencyProvider is asked to createSnackFromReferalProgram with
                    // true.
                    301478 -> {
                        accountDependencyProvider
                            .createSnackFromReferalProgram(true)
                    }
                    else -> {
                        // Every other result code, including a cancelled activity, reaches the
                        // listener as a cancel.
                        listener?.let { listener?.onCancel() }
                    }
                }

                return true
            }
        }

        return false
    }

    override fun share() {
    }

    override fun logOut() {
        twitterAuthClient.cancelAuthorize()
    }

    override fun login(listener: SocNetListener?, callBackUrl: String?) {
        Timber.d("Start login %s", getSocNetName())
        // subscribeOn puts TwitterLoginSubscribe's work on an io thread, and observeOn delivers
        // both actions on the main thread, whatever order the two operators are written in.
        Observable.unsafeCreate(TwitterLoginSubscribe(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(TwitterLoginSuccessAction(this, listener), TwitterLoginErrorAction(listener))
    }

    companion object {
        /**
         * Request code that handleResult matches to accept the OAuth activity result.
         */
        const val TWITTER_REQUEST_CODE = 34233
        const val TWITTER_SDK_ERROR = 199997
    }
}
