/*
 * Converts image type strings from network JSON into enum values, and turns those values into the
 * UI's ImageSource.
 */
package feedback.shared.sdk.api.network.entities

import xyz.dramenia.ui.ImageSource

enum class ImageType {
    DEFAULT,
    IMPORTED;

    fun toFeedbackFieldImageType(): ImageSource {
        return when (this) {
            DEFAULT -> ImageSource.Default
            IMPORTED -> ImageSource.Imported
        }
    }

    companion object {
        /**
         * A null or unknown string falls back to DEFAULT. The valueOf lookup on the name returns
         * the same constant that the when picked.
         */
        fun from(value: String?): ImageType {
            return ImageType.valueOf(
                when (value) {
                    "default" -> DEFAULT
                    "imported" -> IMPORTED
                    else -> DEFAULT
                }.name
            )
        }
    }
}
