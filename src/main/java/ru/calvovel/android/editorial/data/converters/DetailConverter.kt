/*
 * Maps the network response for an editorial detail into the domain EditorialDetail and its list
 * of editor blocks. The entry point converts the top-level fields and passes descriptionJson to
 * the block converter. That converter dispatches each response block by type to a per-block
 * converter and keeps the original order. The host string is passed only to fields resolved
 * through pathToFullLink, which are the detail cover, the url and image files. The cover generator
 * and app configuration are used only by art blocks. Enum mappings use exhaustive when
 * expressions, so a new response constant fails to compile until it is mapped.
 */
package ru.calvovel.android.editorial.data.converters

import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.utils.extensions.pathToFullLink
import ru.calvovel.android.editorial.domain.models.EditorialDetail
import ru.calvovel.android.editorial.domain.models.Rubric
import ru.calvovel.android.editorjskit.models.blocks.AlignmentType
import ru.calvovel.android.editorjskit.models.blocks.EJArtBlock
import ru.calvovel.android.editorjskit.models.blocks.EJArtData
import ru.calvovel.android.editorjskit.models.blocks.EJArtType
import ru.calvovel.android.editorjskit.models.blocks.EJBlock
import ru.calvovel.android.editorjskit.models.blocks.EJHeaderBlock
import ru.calvovel.android.editorjskit.models.blocks.EJHeaderData
import ru.calvovel.android.editorjskit.models.blocks.EJImageBlock
import ru.calvovel.android.editorjskit.models.blocks.EJImageData
import ru.calvovel.android.editorjskit.models.blocks.EJListBlock
import ru.calvovel.android.editorjskit.models.blocks.EJListData
import ru.calvovel.android.editorjskit.models.blocks.EJParagraphBlock
import ru.calvovel.android.editorjskit.models.blocks.EJParagraphData
import ru.calvovel.android.editorjskit.models.blocks.EJQuoteBlock
import ru.calvovel.android.editorjskit.models.blocks.EJQuoteData
import ru.calvovel.android.editorjskit.models.blocks.ImageFile
import ru.calvovel.android.editorjskit.models.blocks.ListType
import ru.calvovel.android.editorjskit.models.tunes.EJAlignmentTune
import ru.calvovel.android.editorjskit.models.tunes.EJTune
import ru.calvovel.android.network.foundation.models.common.ArtType
import ru.calvovel.android.network.foundation.models.editorial.EditorialDetailDataResponse
import ru.calvovel.android.network.foundation.models.editorial.description.json.AlignmentTypeResponse
import ru.calvovel.android.network.foundation.models.editorial.description.json.ArtBlockResponse
import ru.calvovel.android.network.foundation.models.editorial.description.json.DescriptionJsonResponse
import ru.calvovel.android.network.foundation.models.editorial.description.json.HeaderBlockResponse
import ru.calvovel.android.network.foundation.models.editorial.description.json.ImageBlockResponse
import ru.calvovel.android.network.foundation.models.editorial.description.json.ImageDataResponse
import ru.calvovel.android.network.foundation.models.editorial.description.json.ListBlockResponse
import ru.calvovel.android.network.foundation.models.editorial.description.json.ListDataResponse
import ru.calvovel.android.network.foundation.models.editorial.description.json.ListStyleTypeResponse
import ru.calvovel.android.network.foundation.models.editorial.description.json.ParagraphBlockResponse
import ru.calvovel.android.network.foundation.models.editorial.description.json.ParagraphTunesResponse
import ru.calvovel.android.network.foundation.models.editorial.description.json.QuoteBlockResponse
import ru.calvovel.android.network.foundation.models.editorial.description.json.UnknownEditorialBlock

/**
 * host defaults to null and reaches every pathToFullLink call, so callers that omit it get
 * whatever that extension returns for a null host.
 */
fun EditorialDetailDataResponse.convert(
    coverUrlProvider: BookCoverUrlGenerator,
    appConfigurationProvider: AppConfigurationProvider,
    host: String? = null,
): EditorialDetail {
    return EditorialDetail(
        id = id,
        name = name,
        coverUrl = coverUrl.pathToFullLink(host).orEmpty(),
        rubrics = rubrics.map { Rubric(name = it.name) },
        artsCount = artsCount,
        publishedAt = publishedAt,
        blocks = descriptionJson?.convert(coverUrlProvider, host, appConfigurationProvider)
            ?: emptyList(),
        url = url.pathToFullLink(host),
    )
}

fun DescriptionJsonResponse.convert(
    coverUrlProvider: BookCoverUrlGenerator,
    host: String?,
    appConfigurationProvider: AppConfigurationProvider,
): List<EJBlock> {
    // Holds nullable results so that skipped blocks can be recorded as null and dropped in one
    // pass at the end.
    val result = mutableListOf<EJBlock?>()
    blocks.forEach { block ->
        val ejBlock = when (block) {
            is ParagraphBlockResponse -> block.convert()
            is ArtBlockResponse -> block.convert(coverUrlProvider, appConfigurationProvider)
            is HeaderBlockResponse -> {
                EJHeaderBlock(
                    data = EJHeaderData(
                        text = block.data.text,
                        level = block.data.level,
                    )
                )
            }

            is ImageBlockResponse -> block.convert(host)
            is ListBlockResponse -> block.convert()
            is QuoteBlockResponse -> {
                // Quote alignment is mapped directly through the alignment converter, unlike
                // paragraph alignment, which goes through tunes.
                EJQuoteBlock(
                    data = EJQuoteData(
                        text = block.data.text,
                        alignment = block.data.alignment.convert(),
                        caption = block.data.caption
                    )
                )
            }

            // Unknown blocks are skipped
            is UnknownEditorialBlock -> null
        }
        result += ejBlock
    }
    // filterNotNull removes the skipped blocks and preserves the order of the rest. For example,
    // paragraph, unknown, image becomes paragraph, image.
    return result.filterNotNull()
}

fun ParagraphBlockResponse.convert(): EJParagraphBlock {
    // tunes may be null; the nullable-receiver converter at the end of the file handles that case.
    return EJParagraphBlock(
        data = EJParagraphData(
            text = this.data.text,
        ),
        tunes = tunes.convert(),
    )
}

fun ArtBlockResponse.convert(
    coverUrlProvider: BookCoverUrlGenerator,
    appConfigurationProvider: AppConfigurationProvider,
): EJArtBlock {
    // Nine art types map one-to-one. The remaining eight listed constants, including UNSUPPORTED
    // itself, all collapse to EJArtType.UNSUPPORTED.
    val artType = when (this.data.artType) {
        ArtType.TEXT -> EJArtType.TEXT
        ArtType.AUDIO -> EJArtType.AUDIO
        ArtType.EPUB -> EJArtType.EPUB
        ArtType.PDF -> EJArtType.PDF
        ArtType.PODCAST_EPISODE -> EJArtType.PODCAST_EPISODE
        ArtType.PODCAST -> EJArtType.PODCAST
        ArtType.WEBTOON -> EJArtType.WEBTOON
        ArtType.WEBTOON_CHAPTER -> EJArtType.WEBTOON_CHAPTER
        ArtType.AUDIO_SERIAL -> EJArtType.AUDIO_SERIAL

        ArtType.GIFT_CARDS,
        ArtType.OZON_RU_BOOKS,
        ArtType.READ_RU_BOOKS,
        ArtType.GARDNER_BOOKS,
        ArtType.OZON_RU_AUDIO,
        ArtType.OLESIEJUK_AUDIO,
        ArtType.OLESIEJUK_BOOKS,
        ArtType.UNSUPPORTED,
        -> EJArtType.UNSUPPORTED
    }
    return EJArtBlock(
        data = EJArtData(
            artId = this.data.artId,
            coverUrl = coverUrlProvider.generateResourceUrl(this.data.artId, null),
            artType = artType
        ),
        isListenApp = appConfigurationProvider.getAppConfiguration().isListen
    )
}

fun ImageBlockResponse.convert(host: String?): EJImageBlock {
    return EJImageBlock(data = data.convert(host))
}

/**
 * Only the file URL is resolved against host. Caption and the three display flags are copied, with
 * hasBorder, hasBackground and isStretched renamed to withBorder, withBackground and stretched.
 */
fun ImageDataResponse.convert(host: String?): EJImageData {
    return EJImageData(
        file = ImageFile(file.url.pathToFullLink(host)),
        caption = caption,
        withBorder = hasBorder,
        withBackground = hasBackground,
        stretched = isStretched
    )
}

fun ListBlockResponse.convert(): EJListBlock {
    return EJListBlock(data = data.convert())
}

/**
 * Items pass through unchanged; only the style enum is mapped.
 */
fun ListDataResponse.convert(): EJListData {
    return EJListData(
        items = items,
        style = when (style) {
            ListStyleTypeResponse.UNORDERED -> ListType.UNORDERED
            ListStyleTypeResponse.ORDERED -> ListType.ORDERED
        }
    )
}

fun AlignmentTypeResponse.convert(): AlignmentType {
    return when (this) {
        AlignmentTypeResponse.LEFT -> AlignmentType.LEFT
        AlignmentTypeResponse.CENTER -> AlignmentType.CENTER
        AlignmentTypeResponse.RIGHT -> AlignmentType.RIGHT
    }
}

/**
 * A null at any step (the receiver, alignmentTune or alignment) yields a default EJTune(). For
 * example, tunes with alignment CENTER give EJTune(alignmentTune =
 * EJAlignmentTune(AlignmentType.CENTER)), while a null tunes object gives EJTune().
 */
fun ParagraphTunesResponse?.convert(): EJTune {
    return this?.alignmentTune?.alignment?.convert()
        ?.let { EJTune(alignmentTune = EJAlignmentTune(it)) } ?: EJTune()
}
