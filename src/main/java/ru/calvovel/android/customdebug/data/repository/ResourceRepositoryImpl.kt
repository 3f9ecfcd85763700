package ru.calvovel.android.customdebug.data.repository

import android.content.Context
import ru.calvovel.android.customdebug.domain.repository.ResourceRepository

internal class ResourceRepositoryImpl(
    private val context: Context,
) : ResourceRepository {

    /**
     * Returns null rather than throwing when the asset is missing or unreadable.
     */
    override fun getAssetsData(
        path: String,
    ): String? = runCatching {
        context.assets.open(path).bufferedReader().use { reader ->
            reader.readText()
        }
    }.getOrNull()

    override fun getAttrIdentifier(
        attrName: String
    ): Int {
        // Returns 0 when no attribute with this name exists in the app package.
        return context.resources.getIdentifier(
            attrName,
            "attr",
            context.packageName
        )
    }

    companion object
}
