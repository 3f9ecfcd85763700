/*
 * Describes the kinds of book file URLs that BookUrlGenerator is asked to build. Each case of the
 * sealed class carries the ids it needs. Some cases also carry stage and prod format strings with
 * %s slots.
 */
package ru.calvovel.android.downloader.generators

internal sealed class ArtUrlType {
    internal data class Pdf(
        val artId: Long,
        val artFileId: Long,
        val sid: String,
    ) : ArtUrlType()

    internal data class Fb3(
        val artId: Long,
        val type: String,
        val sid: String,
    ) : ArtUrlType()

    /**
     * Trial cases carry no sid, unlike Pdf and Fb3.
     */
    internal data class PdfTrial(
        val artId: Long,
    ) : ArtUrlType() {
        /**
         * The stage string starts with a host slot followed by two more slots. The prod string
         * fixes the host and keeps two slots.
         */
        val stageUrlTemplate = "%s/get_pdf_trial/%s%s"
        val prodUrlTemplate = "https://www.books.example/get_pdf_trial/%s%s"
    }

    internal data class Fb3Trial(
        val artId: Long,
        val type: String,
    ) : ArtUrlType() {
        val stageUrlTemplate = "%s/pub/t/%s%s"
        val prodUrlTemplate = "https://cdn.books.example/pub/t/%s%s"
    }

    internal data class Audio(
        val artId: Long,
        val artFileId: Long,
    ) : ArtUrlType() {
        /**
         * Both strings have only a host slot, so neither one places artId or artFileId.
         */
        val stageUrlTemplate = "%s/pages/download_my_book_j/"
        val prodUrlTemplate = "https://%s/pages/download_my_book_j/"
    }

    internal data class AudioEncrypted(
        val artId: Long,
        val artFileId: Long,
    ) : ArtUrlType() {
        /**
         * There is only a prod string here, with the same path as Audio.
         */
        val prodUrlTemplate = "https://%s/pages/download_my_book_j/"
    }
    internal data class AudioTrial(
        val artId: Long,
    ) : ArtUrlType() {
        val stageUrlTemplate = "%s/get_mp3_trial/%s.mp3"
        val prodUrlTemplate = "https://www.books.example/get_mp3_trial/%s.mp3"
    }
}

const val AUDIO_TRIAL_URL_TEMPLATE_PART = "https://www.bookshop.example/get_mp3_trial/"
/**
 * Matches the path inside the Audio and AudioEncrypted format strings.
 */
const val AUDIO_URL_TEMPLATE_PART = "/pages/download_my_book_j/"
