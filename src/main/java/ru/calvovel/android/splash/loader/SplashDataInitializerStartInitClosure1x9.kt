package ru.calvovel.android.splash.loader

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.security.AESUtils
import ru.calvovel.android.core.utils.Either

internal class SplashDataInitializerStartInitClosure1x9 : suspend (CoroutineScope) -> Either<Throwable, *> {

    // Makes sure the secret password can be obtained; a failure is passed on as Left.
    override suspend fun invoke(scope: CoroutineScope): Either<Throwable, *> {
        // Only success or failure matters here; the password itself is never returned.
        val secretPwd = AESUtils.getSecretPwd()
        return when (secretPwd) {
            is Either.Left -> return secretPwd
            is Either.Right -> {
                val value = secretPwd.value
                // Unit, not the password, is wrapped so callers see success without the secret.
                return Either.Right(Unit)
            }
        }
    }
}
