/*
 * Passes the lock flag for showing dialogs straight to the repository.
 */
package ru.calvovel.android.dialogmanager.domain.usecases

import ru.calvovel.android.dialogmanager.domain.repository.DialogRepository

class SetLockDialogsUseCase(private val dialogRepository: DialogRepository) {
    operator fun invoke(lock: Boolean) = dialogRepository.setLockShowDialogs(lock)
}
