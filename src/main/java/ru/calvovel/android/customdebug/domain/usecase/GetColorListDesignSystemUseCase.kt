package ru.calvovel.android.customdebug.domain.usecase

import android.graphics.Color
import ru.calvovel.android.customdebug.domain.models.ColorData
import ru.calvovel.android.customdebug.domain.repository.ResourceRepository
import ru.calvovel.android.customdebug.utils.getContrastColor
import ru.calvovel.android.customdebug.utils.parseXml

/**
 * Builds the colour list from colors.xml in document order.
 */
class GetColorListDesignSystemUseCase(private val resourceRepository: ResourceRepository) {

    operator fun invoke(): List<ColorData> {
        val fileName = "colors.xml"

        // A missing or unreadable colors.xml yields an empty list.
        val xmlString: String = resourceRepository.getAssetsData(fileName) ?: return emptyList()
        val colorList = mutableListOf<ColorData>()

        // Both values carry over between entries, so an entry is only added once each has been
        // set.
        var refString: String? = null
        var name: String? = null

        // The name comes with the start tag, the colour text next, and the entry is added at the end tag.
        xmlString.parseXml(
            {
                name = it
            },
            {
                refString = it
            },
        ) {
            // Text that is not a colour literal (whitespace between tags, references) is skipped.
            val hex = refString?.trim() ?: return@parseXml
            val color = runCatching { Color.parseColor(hex) }.getOrNull() ?: return@parseXml
            colorList.add(
                ColorData(
                    name = name ?: return@parseXml,
                    hex = hex,
                    color = color,
                    hexTextColor = color.getContrastColor(),
                ),
            )
        }
        return colorList
    }

    companion object
}
