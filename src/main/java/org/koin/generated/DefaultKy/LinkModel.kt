/*
 * Bundles a required web link with optional settings; openSsoOption defaults to
 * AuthErrorKind.DEFAULT.
 */
package org.koin.generated.DefaultKy

data class LinkModel(
    val webLink: String,
    val clientId: String? = null,
    val partnerColorInt: Int? = null,
    val openIn: AuthRouteType? = null,
    val openSsoOption: AuthErrorKind = AuthErrorKind.DEFAULT,
)
