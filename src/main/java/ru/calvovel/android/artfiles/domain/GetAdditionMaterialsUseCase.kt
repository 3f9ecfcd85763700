/*
 * Builds the additional materials shown for a detailed book. Audio books get their MP3 extras and
 * books whose classifier is PDF get their PDF extras, and each selected art file becomes an
 * AdditionalMaterial.
 */
package ru.calvovel.android.artfiles.domain

import ru.calvovel.android.core.models.artfiles.AdditionalMaterial
import ru.calvovel.android.core.models.artfiles.ArtFileTypeDomainModel
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

class GetAdditionMaterialsUseCase() {

    operator fun invoke(detailedBookDomain: DetailedBookDomain): List<AdditionalMaterial> {
        // isAudio is tested first, so an audio book with a PDF classifier yields only MP3
        // materials.
        val artFiles = when {
            detailedBookDomain.isAudio -> detailedBookDomain.artFileListWrapper
                ?.allArtFiles
                ?.filter { it.fileType == ArtFileTypeDomainModel.ADDITIONAL_MATERIALS_MP3 }

            detailedBookDomain.classifier.isPdf() -> detailedBookDomain.artFileListWrapper
                ?.allArtFiles
                ?.filter { it.fileType == ArtFileTypeDomainModel.ADDITIONAL_MATERIALS_PDF }

            else -> null
        }

        // A missing wrapper, or a book that is neither audio nor PDF, ends here as an empty list.
        return artFiles?.map { artFile ->
            AdditionalMaterial(
                mediaId = artFile.id,
                size = artFile.sizeInBytes,
                fileExtension = artFile.getFileExtension(),
                fileName = artFile.fileName,
                fileNameWithoutExtension = artFile.getFileNameWithoutExtension(),
            )
        } ?: emptyList()
    }
}
