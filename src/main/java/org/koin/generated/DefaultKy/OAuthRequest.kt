/*
 * Holds one OAuth authorization request: four required strings plus five optional, nullable ones.
 */
package org.koin.generated.DefaultKy

class OAuthRequest(
    val scope: String,
    val state: String,
    val nonce: String,
    val redirectUri: String,
    val clientId: String?,
    val codeChallenge: String?,
    val codeChallengeMethod: String?,
    val prompt: String?,
    val loginHint: String?)
