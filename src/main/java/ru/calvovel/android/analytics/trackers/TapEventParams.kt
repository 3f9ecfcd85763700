/*
 * Builds the event parameters sent when content is tapped for a paid or free purchase. Each map
 * carries a hashed customer id.
 */
package ru.calvovel.android.analytics.trackers

import java.util.Locale
import ru.calvovel.android.analytics.models.PurchaseContentType
import ru.calvovel.android.hashing.domain.GetSha256UseCase

internal fun tapPurchaseParams(
    contentId: Long,
    userId: Long?,
    isAudio: Boolean,
    getSha256UseCase: GetSha256UseCase,
): Map<String, String> = buildMap {
    // Hashes the user id with the same suffix and uid_ prefix as toHashedCustomerUserId.
    put(
        key = "af_customer_user_id",
        value = String.format(
            "uid_%s",
            getSha256UseCase(String.format(Locale.US, "%d%s", userId, "<HASH_SALT>")),
        ),
    )
    put("af_content_id", contentId.toString())
    put(
        key = "af_content_type",
        value = if (isAudio) {
            PurchaseContentType.AUDIO.name
        } else {
            PurchaseContentType.TEXT.name
        },
    )
    put("af_quantity", "1")
}

internal fun tapFreeContentPurchaseParams(
    contentId: Long,
    userId: Long?,
    isAudio: Boolean,
    isPodcast: Boolean,
    getSha256UseCase: GetSha256UseCase,
): Map<String, String> = buildMap {
    // The shared fields are copied first, so the content type written next replaces the audio or
    // text value. Audio wins over podcast when both flags are true.
    putAll(tapPurchaseParams(contentId, userId, isAudio, getSha256UseCase))
    put("af_content_type", if (isAudio) {
        "draft_audio"
    } else if (isPodcast) {
        "podcast_episode"
    } else {
        "draft_text"
    }
    )
}
