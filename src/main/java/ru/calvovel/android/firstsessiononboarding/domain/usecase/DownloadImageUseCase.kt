/*
 * Chooses an image URL by device type and passes it to the image manager's bitmap load. Nothing is
 * returned to the caller.
 */
package ru.calvovel.android.firstsessiononboarding.domain.usecase

import android.content.Context
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.firstsessiononboarding.domain.model.FirstSessionOnboardingImageUrlsDomain

class DownloadImageUseCase(
    private val imageManager: ImageManager,
    private val context: Context
) {
    suspend operator fun invoke(imageModel: FirstSessionOnboardingImageUrlsDomain) {
        // Tablets get the large URL and every other device gets the medium one, so on a phone
        // imageModel.medium is loaded.
        val url = if (context.isTablet()) imageModel.large else imageModel.medium
        imageManager.loadSyncAsBitmap(url)
    }
}
