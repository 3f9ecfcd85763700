/*
 * Opens the login URI in another app through an ACTION_VIEW intent and returns whether the launch
 * started. Before launching, state and nonce are copied from the URI: into the controller reached
 * through SID.Login.authInitializer when SID.Login.isNewAuth is set, otherwise into
 * SID.Login.manager. Both branches then append auth_type, start the activity and log the outcome.
 * Only on success do they record APP_2_APP and call SID.Login.logout().
 */
package sid.sdk.init

import android.content.Context
import android.content.Intent
import android.net.Uri
import org.koin.generated.DefaultKy.lI1llll1ll
import org.koin.generated.DefaultKy.lIllllllllIll
import org.koin.generated.DefaultKy.llllllIlllllll
import sid.sdk.global.models.TypeAuthModel

internal class AutoAuthLambda(
    private val context: Context,
    private val uri: Uri,
) : () -> Boolean {
    override fun invoke(): Boolean {
        if (SID.Login.isNewAuth) {
            val authController = SID.Login.authInitializer.do__2.class_.do__2 as llllllIlllllll
            // A missing state or nonce throws IllegalStateException here. This is outside
            // runCatching, so it reaches the caller instead of becoming a false result.
            val state = uri.getQueryParameter("state") ?: error("state не задан, формируйте URI через метод SID.Login.createLoginUri()")
            val nonce = uri.getQueryParameter("nonce") ?: error("nonce не задан, формируйте URI через метод SID.Login.createLoginUri()")
            (authController.do__2 as lI1llll1ll).apply {
                try_ = state
                case_ = nonce
                else_ = null
            }

            return runCatching {
                // The parameter is appended, not replaced: a URI ending in ?state=a&nonce=b
                // becomes ?state=a&nonce=b&auth_type= followed by the APP_2_APP type value.
                val newUri = uri.buildUpon().appendQueryParameter(
                    "auth_type",
                    TypeAuthModel.APP_2_APP.type
                ).build()
                val intent = Intent(
                    Intent.ACTION_VIEW, newUri
                ).apply {
                    // This flag is required when context is not an Activity; without it
                    // startActivity throws, and runCatching turns that into a false return.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }.also { result ->
                val failure = result.exceptionOrNull()
                // This runs on both outcomes; on success the message is empty and the throwable is
                // null.
                lIllllllllIll.do__2("SIDLogin", failure?.message ?: "", failure)
            }.onSuccess {
                (authController.do__2 as lI1llll1ll).do__5(TypeAuthModel.APP_2_APP)
                SID.Login.logout()
            }.isSuccess
        } else {
            return SID.Login.manager.apply {
                // Unlike the new-auth branch, absent parameters are stored here as null and
                // nothing throws.
                if__2 = uri.getQueryParameter("state")
                for_ = uri.getQueryParameter("nonce")
            }.run {
                runCatching {
                    val newUri = uri.buildUpon().appendQueryParameter(
                        "auth_type",
                        TypeAuthModel.APP_2_APP.type
                    ).build()
                    val intent = Intent(
                        Intent.ACTION_VIEW, newUri
                    ).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                }.also { result ->
                    val failure = result.exceptionOrNull()
                    lIllllllllIll.do__2("SIDLoginManager", failure?.message ?: "", failure)
                }.onSuccess {
                    new_ = TypeAuthModel.APP_2_APP
                    SID.Login.logout()
                }.isSuccess
            }
        }
    }
}
