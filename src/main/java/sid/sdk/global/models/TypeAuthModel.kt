package sid.sdk.global.models

/**
 * How a sign-in runs: app to app, app to web, or OIDC to app. [type] is the value sent as
 * auth_type and to analytics.
 */
enum class TypeAuthModel {
    APP_2_APP,
    APP_2_WEB,
    OIDC_2_APP;

    val type: String get() = name
}
