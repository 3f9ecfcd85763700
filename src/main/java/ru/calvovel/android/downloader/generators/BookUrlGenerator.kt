/*
 * Turns an ArtUrlType into a download URL, choosing a stage or production form for each subtype.
 * Stage mode is any current host containing "stage". Stage forms then use either an
 * android.-prefixed base domain or the raw current host, while production forms use getBaseDomain
 * or getBaseDomainUrl. Both private properties are getters, so every generate call reads the
 * helper afresh.
 */
package ru.calvovel.android.downloader.generators

import ru.calvovel.android.network.helper.LTDomainHelper

class BookUrlGenerator(private val domainHelper: LTDomainHelper) {

    private val androidBaseDomain: String
        get() = domainHelper.getBaseDomain().replace("https://", "https://android.")

    private val isStageHost: Boolean
        get() = domainHelper.getCurrentHost().contains("stage")

    internal fun generate(urlType: ArtUrlType): String {
        // AudioEncrypted, the last branch, ignores isStageHost and always formats the production
        // template with getBaseDomain.
        return when (urlType) {
            is ArtUrlType.Audio -> {
                // Both forms append artId/artFileId.mp3, so artId 12 and artFileId 34 end in
                // 12/34.mp3.
                if (isStageHost) {
                    "${String.format(urlType.stageUrlTemplate, androidBaseDomain)}${urlType.artId}/${urlType.artFileId}.mp3"
                } else {
                    "${String.format(urlType.prodUrlTemplate, domainHelper.getBaseDomain())}${urlType.artId}/${urlType.artFileId}.mp3"
                }
            }
            is ArtUrlType.AudioTrial -> {
                if (isStageHost) {
                    // Stage passes the android domain and then artId, while production passes only
                    // artId, so each template's specifiers must match its own argument list.
                    String.format(urlType.stageUrlTemplate, androidBaseDomain, urlType.artId)
                } else {
                    String.format(urlType.prodUrlTemplate, urlType.artId)
                }
            }
            is ArtUrlType.Fb3 -> {
                // type is inserted into the pattern before formatting, so only artId (%d) and sid
                // (%s) are format arguments.
                if (isStageHost) {
                    String.format(
                        "$androidBaseDomain/pages/download_book_j/?type=${urlType.type}&art=%d&sid=%s"
                        , urlType.artId
                        , urlType.sid
                    )
                } else {
                    String.format(
                        "%s/pages/download_book_j/?type=${urlType.type}&art=%d&sid=%s"
                        , domainHelper.getBaseDomainUrl()
                        , urlType.artId
                        , urlType.sid
                    )
                }
            }
            is ArtUrlType.Fb3Trial -> {
                // Stage passes the raw current host, not the android domain, ahead of artId and
                // type.
                if (isStageHost) {
                    String.format(
                        urlType.stageUrlTemplate
                        , domainHelper.getCurrentHost()
                        , urlType.artId
                        , urlType.type
                    )
                }else{
                    String.format(
                        urlType.prodUrlTemplate
                        , urlType.artId
                        , urlType.type
                    )
                }
            }
            is ArtUrlType.Pdf -> {
                // artId and artFileId fill the %d slots, so a non-integral value makes format
                // throw IllegalFormatConversionException.
                if (isStageHost) {
                    String.format(
                        "$androidBaseDomain/pages/download_my_book_j/%d/%d.pdf?sid=%s",
                        urlType.artId,
                        urlType.artFileId,
                        urlType.sid
                    )
                } else {
                    String.format(
                        "${domainHelper.getBaseDomainUrl()}/pages/download_my_book_j/%d/%d.pdf?sid=%s",
                        urlType.artId,
                        urlType.artFileId,
                        urlType.sid
                    )
                }
            }
            is ArtUrlType.PdfTrial -> {
                // Same argument order as Fb3Trial, with the fixed ".pdf" in place of type.
                if (isStageHost) {
                    String.format(
                        urlType.stageUrlTemplate
                        , domainHelper.getCurrentHost()
                        , urlType.artId
                        , ".pdf"
                    )
                }else{
                    String.format(
                        urlType.prodUrlTemplate
                        , urlType.artId
                        , ".pdf"
                    )
                }
            }
            is ArtUrlType.AudioEncrypted -> {
                "${String.format(urlType.prodUrlTemplate, domainHelper.getBaseDomain())}${urlType.artId}/${urlType.artFileId}.mp3"
            }
        }
    }
}
