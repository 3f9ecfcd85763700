/*
 * Moves a fully free draft into my books for an art id, but only while the remote-config flag is
 * on. A successful result is then sent to the purchase delegates as a PurchaseCompleteAction.
 */
package ru.calvovel.android.get.book.domain.usecase

import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.get.book.domain.RequestBookRepository
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegatesWrapper
import ru.calvovel.android.remoteconfig.RemoteConfig

class MoveFullFreeDraftToMyBooksUseCase(
    private val requestBookRepository: RequestBookRepository,
    private val wrapper: PurchaseNotifyDelegatesWrapper,
    private val remoteConfig: RemoteConfig
) {
    suspend operator fun invoke(artId: Long) {
        if (!remoteConfig.getBoolean("feature_android_rx3130")) return

        // A failed or empty result makes rightOrNull null, so no delegate is told anything.
        requestBookRepository.moveFullFreeDraftToMyBooks(artId).rightOrNull()?.let {
            val delegates = wrapper.delegates
            delegates.removeNulled()
            delegates.forAllDo(PurchaseCompleteAction(artId))
        }
    }
}
