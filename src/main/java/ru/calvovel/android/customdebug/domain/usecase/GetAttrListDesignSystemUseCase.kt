/*
 * Reads the attrs.xml asset and builds AttributeData from names reported by parseXml, pairing each
 * with the id the repository resolves.
 */
package ru.calvovel.android.customdebug.domain.usecase

import ru.calvovel.android.customdebug.domain.models.AttributeData
import ru.calvovel.android.customdebug.domain.repository.ResourceRepository
import ru.calvovel.android.customdebug.utils.parseXml

class GetAttrListDesignSystemUseCase(private val resourceRepository: ResourceRepository) {
    operator fun invoke(): List<AttributeData> {
        val fileName = "attrs.xml"

        // A missing asset yields an empty list rather than an error.
        val xmlString: String = resourceRepository.getAssetsData(fileName) ?: return emptyList()
        val attList = mutableListOf<AttributeData>()

        var currName: String? = null

        xmlString.parseXml({ currName = it }, { style ->
            val attribute = resourceRepository.getAttrIdentifier(currName ?: return@parseXml)
            attList.add(
                AttributeData(
                    name = currName ?: return@parseXml,
                    identifier = attribute,
                ),
            )
        })
        return attList
    }

    companion object
}
