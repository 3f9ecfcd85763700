/*
 * Carries one homepage click's details: name, title and block fields are required, the rest
 * default to null.
 */
package ru.calvovel.android.shared.homepage.analytic

data class VitrinaClickData(
    val name: String,
    val title: String,
    val blockName: String,
    val blockTitle: String,
    val id: Long? = null,
    val modelTag: String? = null,
    val modelName: String? = null,
    val clickOrigin: HomepageType? = null,
    val filterValue: String? = null,
)
