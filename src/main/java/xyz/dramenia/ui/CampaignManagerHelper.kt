/*
 * Singleton that ties the current campaign to screen lifecycle events. On start it hands the
 * current activity to the campaign and shows a new feedback dialog. Reset and stop dismiss the
 * campaign. The refresh listener clears both the campaign and the stored activity, so a later
 * onStart returns early until a new campaign is assigned.
 */
package xyz.dramenia.ui

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CampaignManagerHelper @Inject constructor(
    val feedbackActivityHelper: FeedbackActivityHelper,
) {

    var activeCampaign: CampaignPresentation? = null
    val callbacks: CampaignCallbacks = CampaignCallbacks(this)
    var campaignEventName: String = ""

    class CampaignCallbacks(private val manager: CampaignManagerHelper) : Lifecycle2 {

        override fun onReset() {
            manager.activeCampaign?.dismiss()
        }

        override fun onStart() {
            val campaign = manager.activeCampaign ?: return

            val screenActivity = manager.feedbackActivityHelper.activityReference()
            campaign.activityHolder().setActivity(activity = screenActivity)
            val dialog = FeedbackDialog(campaign.context)
            campaign.dialog = dialog

            // If setting the progress or showing the dialog throws, the campaign is dismissed
            // rather than being left half shown.
            try {
                dialog.feedbackDialog.setProgress(dialog.campaignPages.currentIndex)

                dialog.feedbackDialog.show()
            } catch (e: Exception) {
                campaign.dismiss()
            }
        }

        override fun onStop() {
            manager.activeCampaign?.dismiss()
        }
    }

    val activityListener: Refreshable = object : Refreshable {
        override fun onRefresh() {
            activeCampaign = null
            feedbackActivityHelper.setActivity(activity = null)
        }
    }

    fun isActivityShown(): Boolean {
        val activity = feedbackActivityHelper.currentActivity() ?: return false
        return activity.window.decorView.rootView.isShown
    }

}
