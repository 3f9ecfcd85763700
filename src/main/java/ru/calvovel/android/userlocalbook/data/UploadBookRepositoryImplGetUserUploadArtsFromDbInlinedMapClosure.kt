/*
 * Adapts the DAO's entity flow to domain models, copying each field across and emitting exactly
 * one mapped list for every list the upstream emits, in the same order.
 */
package ru.calvovel.android.userlocalbook.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.core.models.userlocalbook.data.UserLocalBookEntity
import ru.calvovel.android.userlocalbook.domain.UserLocalBookDomain

class UploadBookRepositoryImplGetUserUploadArtsFromDbInlinedMapClosure(
    private val flow: Flow<List<UserLocalBookEntity>>
) : Flow<List<UserLocalBookDomain>> {

    override suspend fun collect(collector: FlowCollector<List<UserLocalBookDomain>>) {
        // Each collect subscribes to the upstream flow anew; an empty list maps to an empty list
        // and is still emitted.
        flow.collect { list ->
            collector.emit(
                list.map { element ->
                    UserLocalBookDomain(
                        element.uri,
                        element.userUploadId,
                        element.title,
                        element.author,
                        element.imagePath,
                        element.timeFirstUpload
                    )
                }
            )
        }
    }
}
