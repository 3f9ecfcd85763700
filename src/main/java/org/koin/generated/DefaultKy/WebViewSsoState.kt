/*
 * Pairs a link with an optional color; EMPTY is one shared instance with a blank link and no
 * color.
 */
package org.koin.generated.DefaultKy

public data class WebViewSsoState(
    val link: String,
    val color: Int?,
) {
    public companion object {
        public val EMPTY:WebViewSsoState =
            WebViewSsoState(
                link = "",
                color = null,
            )
    }
}
