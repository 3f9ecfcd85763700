package ru.calvovel.android.bookcompletestatus.domain.usecase

import kotlinx.coroutines.launch
import ru.calvovel.android.account.UserAccountScope

/**
 * [SetReadPercentUseCase] for Java callers: starts the write in the user account scope and
 * returns at once.
 */
class SetReadPercentJavaUseCase(
    private val setReadPercentUseCase: SetReadPercentUseCase,
    private val userAccountScope: UserAccountScope
) {
    operator fun invoke(bookId: Long, progressPercents: Int) {
        userAccountScope.launch { setReadPercentUseCase(bookId, progressPercents) }
    }
}
