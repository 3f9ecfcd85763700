package sid.sdk.auth.model

/**
 * Результат авторизации через ID: код при успехе, иначе код и описание ошибки.
 */
class SIDResultModel {
    var isSuccess: Boolean? = null
    var state: String? = null
    var nonce: String? = null
    var authCode: String? = null
    var errorCode: String? = null
    var errorDescription: String? = null
}
