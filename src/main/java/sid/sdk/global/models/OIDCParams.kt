package sid.sdk.global.models

import kotlinx.serialization.Serializable

/**
 * Данные для создания ссылки диплинка на стороне партнера для авторизации по OAuth 2.0 + PKCE.
 * */
@Serializable
public class OIDCParams(
    public val scope: String,
    public val clientId: String,
    public val state: String,
    public val nonce: String,
    public val redirectUri: String,
    public val codeChallenge: String?,
    public val codeChallengeMethod: String?
)
