/*
 * Pairs an image URL with a Bitmap that may be null.
 */
package feedback.shared.sdk.api.network.entities

import android.graphics.Bitmap

internal data class LoadImage(val url: String, val bitmap: Bitmap?)
