package ru.calvovel.android.authorization.domain.toplevel

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.hashing.domain.GetMd5FromStringUseCase

class RegisterUserFromAutoregScenario (
    private val registerUsingMailScenario: RegisterUsingMailScenario,
    private val getMd5FromStringUseCase: GetMd5FromStringUseCase,
){
    suspend operator fun invoke(
        email:String,
        from: String,
        sourceInternal: SourceInternal,
    ) {
        val password = generatePassword(email, getMd5FromStringUseCase)
        registerUsingMailScenario.invoke(
            email = email,
            password = password,
            shouldBeSubscribed = true,
            byPhone = false,
            sourceInternal = sourceInternal,
            from = from,
            useExistingCredentialsIfTryToRegisterAsTemporaryAccount = true,
        )
    }
}
