package ru.calvovel.android.shared.homepage.domain.models

/**
 * The recommendations survey banner block; bannerType picks the homepage or the upsell form.
 */
data class ContentBlockRecommendationsSurvey(
    override val name: String,
    override val type: ContentBlockType,
    override val id: String,
    val bannerType: SurveyBannerType = SurveyBannerType.FOR_HOMEPAGE,
) : ContentBlock(name, type, id)
