/*
 * Sorts a book's remote file groups into three parts: the main audio list, an optional trial
 * fragment and optional additional materials. Each part is tagged with its converted file type.
 * Every group's type string goes through the converter before it is compared. The main list is
 * required, and without it filter returns InvalidResponse instead of a Result.
 */
package ru.calvovel.android.artfiles.data.audio

import ru.calvovel.android.artfiles.data.BookMediaListWithGroupId
import ru.calvovel.android.artfiles.data.BookMediaWithGroupId
import ru.calvovel.android.core.db.room.typeconverters.ArtFileTypeConverter
import ru.calvovel.android.core.models.artfiles.ArtFileTypeDomainModel
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.books.card.BookFilesDataFoundation

class ArtFilesResponseAudioFiltrator(
    private val artFileTypeConverter: ArtFileTypeConverter
) {

    /**
     * The main list is never null here, while the trial fragment and the additional materials are
     * null when their group is absent.
     */
    data class Result(
        val audioBookMediaListWithGroupId: BookMediaListWithGroupId,
        val audioTrialFragmentBookMediaWithGroupId: BookMediaWithGroupId?,
        val audioAdditionMaterialBookMediaList: BookMediaListWithGroupId?
    )

    sealed class Failure {
        data object InvalidResponse : Failure()
    }

    fun filter(bookMediaGroupList: List<BookFilesDataFoundation>): Either<Failure, Result> {
        // With exactly one group whose type is audio or trial, that type is used, so a lone
        // trial-only group still yields a main list. Otherwise the first group whose type is audio
        // sets the type, and with no such group it stays null.
        val mainAudioType =
            if (bookMediaGroupList.size == 1 && artFileTypeConverter.fromStringToArtFileType(
                    bookMediaGroupList.single().fileType
                ).isAudioOrTrial
            ) {
                artFileTypeConverter.fromStringToArtFileType(bookMediaGroupList.single().fileType)
            } else {
                bookMediaGroupList.find {
                    artFileTypeConverter.fromStringToArtFileType(it.fileType).isAudio()
                }?.let { artFileTypeConverter.fromStringToArtFileType(it.fileType) }
            }

        val audioBookMediaListWithGroupId = if (mainAudioType == null) {
            null
        } else {
            // Takes the first group of the chosen type. Its files list counts as missing when null
            // or empty, just like a null type, and both cases end in InvalidResponse.
            bookMediaGroupList.let { entities ->
                entities.find {
                    artFileTypeConverter.fromStringToArtFileType(it.fileType) == mainAudioType
                }?.files.takeIf { !it.isNullOrEmpty() }?.toList()?.let {
                    BookMediaListWithGroupId(it, mainAudioType)
                }
            }
        } ?: return Either.Left(Failure.InvalidResponse)

        // Only the first file of the first trial-fragment group is kept. An absent group, or a
        // null or empty files list, gives null.
        val audioTrialFragmentBookMediaWithGroupId = bookMediaGroupList.find {
            artFileTypeConverter.fromStringToArtFileType(it.fileType) == ArtFileTypeDomainModel.INTRODUCTORY_FRAGMENT_MP3
        }?.let {
            it.files?.firstOrNull()?.let { bookMedia ->
                BookMediaWithGroupId(bookMedia, ArtFileTypeDomainModel.INTRODUCTORY_FRAGMENT_MP3)
            }
        }

        // Unlike the main list, an empty files list here still yields a wrapper, holding an empty
        // list. Only a null list or an absent group gives null.
        val audioAdditionMaterialBookMediaList = bookMediaGroupList.find {
            artFileTypeConverter.fromStringToArtFileType(it.fileType) == ArtFileTypeDomainModel.ADDITIONAL_MATERIALS_MP3
        }?.let {
            it.files?.let { bookMedia ->
                BookMediaListWithGroupId(bookMedia, ArtFileTypeDomainModel.ADDITIONAL_MATERIALS_MP3)
            }
        }

        return Either.Right(
            value = Result(
                audioBookMediaListWithGroupId = audioBookMediaListWithGroupId,
                audioTrialFragmentBookMediaWithGroupId = audioTrialFragmentBookMediaWithGroupId,
                audioAdditionMaterialBookMediaList = audioAdditionMaterialBookMediaList
            )
        )
    }
}
