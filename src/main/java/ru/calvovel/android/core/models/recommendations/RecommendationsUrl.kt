/*
 * Supplies the relative API path for the list of personal recommendations.
 */
package ru.calvovel.android.core.models.recommendations

class RecommendationsUrl {
    val baseArtListUrl: String
        get() = "/api/arts/personal-recommendations"
    companion object {
    }
}
