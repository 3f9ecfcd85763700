package ru.calvovel.android.customdebug.domain.usecase

import ru.calvovel.android.customdebug.domain.models.ColorData
import ru.calvovel.android.customdebug.domain.repository.ResourceRepository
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

        // The reference callback comes first, then the name, then the group per entry.
        parseXml(
            xmlString,
            {
                refString = it
            },
            {
                name = it
            },
        ) { group ->
            colorList.add(
                ColorData(
                    name = name ?: return@parseXml,
                    group = group,
                    refString = refString ?: return@parseXml,
                ),
            )
        }
        return colorList
    }

    companion object
}
