/*
 * Shows the cancel flow's dialogs through a host fragment, which must be attached before the other
 * calls and is dropped by detach. startFlow opens the interview dialog. showSuccessResult replaces
 * it with the result dialog and remembers the code, so a later startFlow on a newly attached host
 * shows the result again instead of restarting the interview. Both dialogs live in the host's
 * child fragment manager under fixed tags.
 */
package ru.calvovel.android.belverex.cancel.presentation.router

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import ru.calvovel.android.belverex.cancel.domain.result.BelverexCancelResultCodes
import ru.calvovel.android.belverex.cancel.presentation.fragment.BelverexCancelInterviewDialogFragment
import ru.calvovel.android.belverex.cancel.presentation.fragment.BelverexCancelInterviewResultDialogFragment

class BelverexCancelFlowRouterImpl : BelverexCancelFlowRouter {

    private var fragment: Fragment? = null
    /**
     * Set when a result is shown and never cleared in this class, so it outlives detach and
     * attach.
     */
    private var resultCode: Int? = null

    override fun attach(fragment: Fragment) {
        this.fragment = fragment
    }

    override fun detach() {
        fragment = null
    }

    override fun showGooglePlaySubscriptions() {
        fragment?.activity?.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/account/subscriptions")
            )
        )
    }

    override fun showSuccessResult(@BelverexCancelResultCodes.Codes resultCode: Int) {
        this.resultCode = resultCode

        fragment?.childFragmentManager?.apply {
            // Removes the interview dialog first so it does not stay open under the result dialog.
            findFragmentByTag(FRAGMENT_TAG_INTERVIEW_DIALOG)?.let {
                beginTransaction().remove(it).commit()
            }
            BelverexCancelInterviewResultDialogFragment.newInstance(resultCode)
                .show(this, TAG_INTERVIEW_RESULT_DIALOG)
        } ?: fragment?.activity?.onBackPressed()
    }

    override fun startFlow() {
        resultCode?.let {
            showSuccessResult(it)
        } ?: fragment?.childFragmentManager?.apply {
            // The tag lookup skips showing a second interview dialog when one is already present,
            // for example after repeated startFlow calls.
            if (findFragmentByTag(FRAGMENT_TAG_INTERVIEW_DIALOG) == null) {
                BelverexCancelInterviewDialogFragment.newInstance().show(
                    this,
                    FRAGMENT_TAG_INTERVIEW_DIALOG
                )
            }
        } ?: fragment?.activity?.onBackPressed()
    }

    private companion object {
        const val FRAGMENT_TAG_INTERVIEW_DIALOG = "BelverexCancelInterviewDialogFragment"
        const val TAG_INTERVIEW_RESULT_DIALOG = "BelverexCancelInterviewResultDialogFragment"
    }
}
