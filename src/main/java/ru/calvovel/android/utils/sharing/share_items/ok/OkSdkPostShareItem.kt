/*
 * Shares a link to a book by posting through the Odnoklassniki SDK. It first records the share,
 * then asks the shared account helper to log in to SocNet.OK. Only after a successful login does
 * it build a JSON attachment with one link entry and hand it to the SDK's posting call. Login
 * errors and cancellation do nothing, and imageUri is not used.
 */
package ru.calvovel.android.utils.sharing.share_items.ok

import android.app.Activity
import android.graphics.drawable.Drawable
import android.net.Uri
import ru.calvovel.android.account.di.AccountDependencyStorage
import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.account.socnet.SocNetAuthResult
import ru.calvovel.android.account.socnet.SocNetListener
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.core.models.Book
import ru.calvovel.android.utils.sharing.ShareAdapter
import ru.ok.android.sdk.Odnoklassniki

class OkSdkPostShareItem(appIcon: Drawable?, actionTitle: String)
    : ShareAdapter.ShareBookItem(appIcon, actionTitle, 6) {

    override fun action(activity: Activity, book: Book, bookLink: String, imageUri: Uri) {
        Analytics.appAnalytics.trackShare("ok", book.title)
        AccountDependencyStorage.accountDependency.socNetHelper.loginSocnet(SocNet.OK,
                object : SocNetListener {
                    override fun onSuccess(result: SocNetAuthResult) {

                        // Precondition: bookLink must contain no characters that need JSON
                        // escaping, because it is put into the text exactly as given. The result
                        // is an object whose media array holds a single entry of type link.
                        val mediaAttachment: String = """
                            {
                                "media": [
                                    {
                                        "type":"link", 
                                        "url":"$bookLink"
                                    }
                                ]
                            }
                        """.trimIndent()
                        val odnoklassniki = Odnoklassniki.of(activity)
                        odnoklassniki.performPosting(activity, mediaAttachment, false, null)
                    }

                    override fun onError(error: Int, errorMessage: String) {}

                    override fun onCancel() {}

                })
    }
}
