// Stand-in for the Mail.ru sign-in SDK's token pair (see MailRuAuthSdk).
package ru.mail.auth.sdk.api.token

class OAuthTokensResult(val accessToken: String, val refreshToken: String)
