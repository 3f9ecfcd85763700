/*
 * Posts the link through the OK SDK after a login to that network through the account module's
 * socnet helper. Posting happens only in onSuccess, so a cancelled or failed login ends quietly
 * with nothing shown to the user. imageUri and shareText are not used.
 */
package ru.calvovel.android.sharemanager.shareItems.ok

import android.app.Activity
import android.graphics.drawable.Drawable
import android.net.Uri
import ru.calvovel.android.account.di.AccountDependencyStorage
import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.account.socnet.SocNetAuthResult
import ru.calvovel.android.account.socnet.SocNetListener
import ru.calvovel.android.sharemanager.ShareAdapter
import ru.ok.android.sdk.Odnoklassniki

internal class OkSdkPostShareItem(
    appIcon: Drawable?,
    actionTitle: String
) : ShareAdapter.ShareItem(appIcon, actionTitle, 6) {
    override val actionName: String = "ok"

    override fun action(activity: Activity, link: String, imageUri: Uri, shareText: String?) {
        AccountDependencyStorage.accountDependency.socNetHelper
            .loginSocnet(SocNet.OK, object : SocNetListener {
                override fun onSuccess(result: SocNetAuthResult) {
                    // The media topic is JSON holding a single link item. link is inserted as-is,
                    // so it must contain no characters that need JSON escaping. trimIndent strips
                    // the shared leading indentation.
                    val mediaTopic = """
                        {
                            "media": [
                                {
                                    "type":"link", 
                                    "url":"$link"
                                }
                            ]
                        }
                    """.trimIndent()
                    Odnoklassniki.of(activity).performPosting(activity, mediaTopic, false, null)
                }

                override fun onCancel() {}
                override fun onError(code: Int, message: String) {}
            })
    }
}
