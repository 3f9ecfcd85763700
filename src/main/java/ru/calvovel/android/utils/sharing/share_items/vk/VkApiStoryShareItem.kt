/*
 * Publishes an image as a story. It logs in to SocNet.VKONTAKTE through the shared account helper,
 * then shows a progress dialog and passes imageUri to the VkShareManager instance. The manager's
 * completion callback closes the dialog and shows either the error or a success message in a
 * snackbar. A cancelled login does nothing, and book and bookLink are not used.
 */
package ru.calvovel.android.utils.sharing.share_items.vk

import android.app.Activity
import android.graphics.drawable.Drawable
import android.net.Uri
import ru.calvovel.android.R
import ru.calvovel.android.account.di.AccountDependencyStorage
import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.account.socnet.SocNetAuthResult
import ru.calvovel.android.account.socnet.SocNetListener
import ru.calvovel.android.core.models.Book
import ru.calvovel.android.ui.dialogs.LTDialog
import ru.calvovel.android.utils.Utils
import ru.calvovel.android.utils.sharing.ShareAdapter

class VkApiStoryShareItem(appIcon: Drawable?, actionTitle: String) :
    ShareAdapter.ShareBookItem(appIcon, actionTitle, 4) {

    /**
     * The item holds one VkShareManager from getInstance() and uses it for every share.
     */
    private val shareManager = VkShareManager.getInstance()

    override fun action(activity: Activity, book: Book, bookLink: String, imageUri: Uri) {
        AccountDependencyStorage.accountDependency.socNetHelper.loginSocnet(SocNet.VKONTAKTE,
                object : SocNetListener {
                    override fun onError(error: Int, errorMessage: String) {
                        // A login error is shown as a message.
                        Utils.showSnackbarMessage(activity, errorMessage)
                    }

                    override fun onCancel() {}

                    override fun onSuccess(result: SocNetAuthResult) {
                        // Only the shareToStory callback closes this dialog. That callback has to
                        // run on both success and failure, or the dialog stays on screen.
                        LTDialog.showProgressDialog(R.string.book_card_loading_text)
                        shareManager.shareToStory(activity, imageUri) { throwable ->
                            LTDialog.closeProgressDialog()
                            // On failure the error is shown instead of the success snackbar.
                            if (throwable != null) {
                                // If the throwable has no message, orEmpty() turns it into an
                                // empty snackbar text.
                                Utils.showSnackbarMessage(activity, throwable.message.orEmpty())
                            } else {
                                Utils.showSnackbarMessage(activity, R.string.share_story_success)
                            }
                        }
                    }
                })
    }
}
