/*
 * Converts downloaded-book records between the database entity and the domain model, copying the
 * same five fields both ways.
 */
package ru.calvovel.android.downloadedbook.data

import ru.calvovel.android.core.models.downloadedbook.data.DownloadedBookEntity
import ru.calvovel.android.core.models.downloadedbook.domain.DownloadedBookDomain

class DownloadedBookMapper {

    fun mapDatabaseToDomainModel(databaseModel: DownloadedBookEntity): DownloadedBookDomain {
        // Arguments are positional, so the entity's id fills the domain model's first parameter,
        // which the reverse mapping reads back as artId.
        return DownloadedBookDomain(
            databaseModel.id,
            databaseModel.addedDate,
            databaseModel.isEncrypted,
            databaseModel.isFragment,
            databaseModel.parentWebtoonId
        )
    }

    fun mapDomainToDatabaseModel(domainModel: DownloadedBookDomain): DownloadedBookEntity {
        return DownloadedBookEntity(
            domainModel.artId,
            domainModel.addedDate,
            domainModel.isEncrypted,
            domainModel.isFragment,
            domainModel.parentWebtoonId
        )
    }
}
