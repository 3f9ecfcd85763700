/*
 * Adds a share option that first logs the user into VKONTAKTE and, only after a successful login,
 * posts the image to a story through VkShareManager. A progress dialog covers the sharing step and
 * is hidden in its completion callback whether sharing succeeded or failed. Login errors and
 * sharing errors are both shown as snackbars, while a cancelled login does nothing. Of the action
 * arguments, only the activity and the image URI are passed on.
 */
package ru.calvovel.android.sharemanager.shareItems.vk

import android.app.Activity
import android.graphics.drawable.Drawable
import android.net.Uri
import ru.calvovel.android.account.di.AccountDependencyStorage
import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.account.socnet.SocNetAuthResult
import ru.calvovel.android.account.socnet.SocNetListener
import ru.calvovel.android.sharemanager.R
import ru.calvovel.android.sharemanager.ShareAdapter
import ru.calvovel.android.sharemanager.di.deps.ProgressDialogProvider
import ru.calvovel.android.sharemanager.di.deps.UtilsProvider

class VkApiStoryShareItem(
    appIcon: Drawable?,
    actionTitle: String,
    private val progressDialogProvider: ProgressDialogProvider,
    private val utilsProvider: UtilsProvider
) : ShareAdapter.ShareItem(appIcon, actionTitle, 4) {

    override fun getActionName() = ""

    /**
     * Uses the shared manager instance instead of creating a new one for each item.
     */
    private val vkShareManager: VkShareManager = VkShareManager.instance

    override fun action(activity: Activity, link: String, imageUri: Uri, shareText: String?) {
        AccountDependencyStorage.getAccountDependency().getSocNetHelper()
            .loginSocnet(SocNet.VKONTAKTE, object : SocNetListener {
                override fun onSuccess(result: SocNetAuthResult) {
                    // The dialog opens only after login succeeds, so the login screen is never
                    // covered by it.
                    progressDialogProvider.showProgressDialog(R.string.book_card_loading_text)
                    vkShareManager.shareToStory(activity, imageUri) { error ->
                        progressDialogProvider.hideProgressDialog()
                        if (error != null) {
                            // A sharing error with no message shows a snackbar with empty text.
                            utilsProvider.showSnackbarMessage(activity, error.message.orEmpty())
                        }
                    }
                }

                override fun onError(status: Int, message: String) {
                    // A login error is shown as a message.
                    utilsProvider.showSnackbarMessage(activity, message)
                }

                // A cancelled login needs no cleanup, because no dialog has been shown at that
                // point.
                override fun onCancel() {}
            })
    }
}
