/*
 * Handles a download-related click by action type: type 0 opens a downloaded file in an external
 * app, and any other type sends the user to sign-in or mail attachment. For type 0 the payload
 * gives the MIME type and file path and the extra gives the content URI. If no installed app can
 * handle the view intent, a long toast naming the file is shown instead.
 */
package ru.calvovel.android.downloader.book

import android.content.Intent
import android.view.View
import android.widget.Toast
import java.io.File
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.AttachMailArgs
import ru.calvovel.android.core.models.auth.AttachProcessType
import ru.calvovel.android.core.models.auth.AuthDefaultState
import ru.calvovel.android.core.models.auth.StartAuthArgs
import ru.calvovel.android.downloader.R
import ru.calvovel.android.downloader.data.DownloadItem
import ru.calvovel.android.downloader.data.DownloadTask
import org.koin.java.KoinJavaComponent
import ru.calvovel.android.core.navigator.AppNavigator

internal class DownloadClickListener(
    private val actionType: Int,
    private val payload: Any?,
    private val extra: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                // These casts throw ClassCastException if action 0 is paired with a payload or
                // extra of another type.
                val task = payload as DownloadTask
                val item = extra as DownloadItem
                val intent = Intent(Intent.ACTION_VIEW)
                // Read permission lets the receiving app open the content URI, and NEW_TASK lets
                // the start succeed from the stored core context even when it is not an Activity.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val context = CoreDependencyStorage.getCoreDependency().context
                // The File is used only for its name in the toast; the URI that is opened comes
                // from the item, not from this path.
                val file = File(task.fullPath)
                val uri = item.copyFileUri
                // With no MIME type only the data is set, so matching apps are found from the URI
                // alone.
                if (task.mimeType != null) {
                    intent.setDataAndType(uri, task.mimeType)
                } else {
                    intent.data = uri
                }
                val packageManager = context.packageManager
                // resolveActivity returns null when no app matches, and calling startActivity in
                // that case would throw ActivityNotFoundException.
                if (intent.resolveActivity(packageManager) != null) {
                    context.startActivity(intent)
                } else {
                    Toast.makeText(
                        context,
                        context.getString(R.string.additional_materials_app_not_found, file.name),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            else -> {
                // Any other action: payload is a NewsletterFragment and extra a nullable User;
                // with no user the click does nothing. The fragment's navigator is its Koin binding.
                val appNavigator: Lazy<AppNavigator> = KoinJavaComponent.inject(AppNavigator::class.java)
                val user = extra as User?
                if (user != null) {
                    with(appNavigator.value) {
                        // Auto users go to the login screen with their email prefilled, from the
                        // Profile source. Other users go to mail attachment, whose process type is
                        // chosen from the email and whether it is confirmed.
                        if (user.isAutoUser) {
                            startAuth(
                                StartAuthArgs(
                                    SourceInternal.Profile,
                                    user.email,
                                    null,
                                    AuthDefaultState.Login,
                                    true
                                )
                            )
                        } else {
                            startAttachMail(
                                AttachMailArgs(
                                    mail = user.email,
                                    sourceInternal = SourceInternal.Profile,
                                    attachProcessType = AttachProcessType.getType(user.email, user.isMailConfirmed),
                                    isPasswordChange = false,
                                    isOnStart = false,
                                    isInvokedByUser = false
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
