package ru.calvovel.android.authorization.domain.usecase

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.calvovel.android.core.utils.Either

class ValidatePasswordUseCaseTest {

    private val validate = ValidatePasswordUseCase()

    @Test
    fun emptyAndShortPasswordsAreToldApartAndFiveCharactersPass() {
        assertEquals(Either.Left(PasswordValidationFailure.EmptyPassword), validate(""))
        assertEquals(Either.Left(PasswordValidationFailure.PasswordTooShort), validate("abcd"))
        assertEquals(Either.Right(Unit), validate("abcde"))
    }
}
