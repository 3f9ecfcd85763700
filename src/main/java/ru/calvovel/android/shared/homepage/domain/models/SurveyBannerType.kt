package ru.calvovel.android.shared.homepage.domain.models

/**
 * Where a recommendations survey banner shows: on the homepage, or among upsell and recommendations.
 */
enum class SurveyBannerType {
    FOR_HOMEPAGE,
    FOR_UPSELL_AND_RECOMMENDATIONS,
}
