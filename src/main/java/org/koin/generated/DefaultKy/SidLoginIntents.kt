package org.koin.generated.DefaultKy

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import sid.sdk.global.models.TypeAuthModel

internal object SidLoginIntents {

    private const val SCHEME = "sidlogin"
    private const val AUTHORITY = "sid"
    /**
     * The synchronized lazy delegate makes concurrent first callers share one context lookup.
     */
    private val context: Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED, AppContextProvider.context)

    internal fun canHandleUri(url: String?): Boolean {

        if (url == null) {
            return false
        }

        // Strings shorter than three characters are rejected without parsing or querying the
        // package manager.
        if (url.length < 3) {
            return false
        }

        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val resolveInfoList: List<ResolveInfo>

        try {
            // MATCH_DEFAULT_ONLY limits the result to activities that accept ACTION_VIEW for this
            // URI as a default-category intent. An Error thrown by the query counts as not
            // handled.
            resolveInfoList = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        } catch (e: Error) {
            return false
        }

        return (resolveInfoList.isNotEmpty())
    }

    /**
     * True when either scheme and authority pair resolves to at least one activity. The second
     * pair is only checked if the first finds none.
     */
    internal fun canOpenSidLogin() =
        canHandleUri(Uri.Builder().scheme(SCHEME).authority(AUTHORITY).build().toString()) ||
                canHandleUri(
                    Uri.Builder()
                        .scheme("63324a6c636d4a68626d74705a4778765a326c75".decodeBase64OrEmpty())
                        .authority("63324a6c636d4a68626d74705a413d3d".decodeBase64OrEmpty())
                        .build().toString()
                )

    /**
     * Replaces the URI's scheme and authority, keeps its path and existing query, and appends
     * auth_type. It then starts the activity in a new task, which is required when starting from
     * an application context. If that launch throws, it retries with the second pair and returns
     * false only when both launches fail.
     */
    internal fun openSidLogin(uri: Uri): Boolean {
        return runCatching {
            val deeplinkWithAuth = uri.buildUpon().scheme(SCHEME).authority(AUTHORITY)
                .appendQueryParameter("auth_type", TypeAuthModel.APP_2_APP.type).build()
            context.startActivity(Intent(Intent.ACTION_VIEW, deeplinkWithAuth).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
            .onSuccess { return true }
            .onFailure {
                runCatching {
                    val deeplinkWithAuth =
                        uri.buildUpon().scheme("63324a6c636d4a68626d74705a4778765a326c75".decodeBase64OrEmpty())
                            .authority("63324a6c636d4a68626d74705a413d3d".decodeBase64OrEmpty())
                            .appendQueryParameter("auth_type", TypeAuthModel.APP_2_APP.type).build()
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            deeplinkWithAuth
                        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
                    .onSuccess { return true }
                    .onFailure { return false }
            }
        return false
    }
}
