/*
 * Handles the result of the Google sign-in activity by reading the signed-in account from the
 * returned intent. If that succeeds and SocNetGoogle has a current activity, it saves the account
 * photo URL to prefs and runs SocNetGoogleSignInClosure as a coroutine in that activity's
 * lifecycle scope; otherwise it reports a cancel to the shared SocNetGoogle listener.
 */
package ru.calvovel.android.account.socnet

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.launch

class GoogleSignInCallback (private val socNetGoogle: SocNetGoogle) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val task : Task<GoogleSignInAccount>  = GoogleSignIn.getSignedInAccountFromIntent(result.data)
        val activity = socNetGoogle.getCurrentAppCompatActivity()
        if (task.isSuccessful && activity != null){
            val account = task.result
            account.photoUrl?.let {
                socNetGoogle.prefs.putString(
                    "gp_logged_pic_url",
                    it.toString()
                )
            }
            activity.lifecycleScope.launch(block = SocNetGoogleSignInClosure(activity, socNetGoogle, account))
        } else {
            // An unsuccessful task, including a real error, and a missing activity are both
            // reported as a cancel.
            SocNetGoogle.listener?.onCancel()
        }
    }
}
