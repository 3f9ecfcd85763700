/*
 * Turns an action payload into a domain action or a failure, checking in order and stopping at the
 * first problem: an unrecognized type, a text-mapping failure, then a missing url for OPEN_URL.
 */
package ru.calvovel.android.softhardupdate.data

import ru.calvovel.android.core.models.softhardupdate.SoftHardUpdateActionDomain
import ru.calvovel.android.core.models.softhardupdate.SoftHardUpdateFailureDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.softhardupdate.domain.SoftHardUpdateActionType

class SoftHardUpdateActionMapper(
    private val localizedTextMapper: LocalizedTextMapper
) {
    fun map(dtoAction: SoftHardUpdateActionDto):
            Either<SoftHardUpdateFailureDomain, SoftHardUpdateActionDomain> {
        // When from yields null, the method returns UnknownActionType carrying the raw type
        // string, and the text is never mapped.
        val type = SoftHardUpdateActionType.from(dtoAction.type)
            ?: return Either.Left(SoftHardUpdateFailureDomain.UnknownActionType(dtoAction.type))
        // A Left from the text mapper is returned unchanged as this method's result, so text
        // failures pass through as they are.
        val textDomain = when (val result = localizedTextMapper.map(dtoAction.text)) {
            is Either.Left -> return result
            is Either.Right -> result.value
        }
        val url = dtoAction.url
        return when (type) {
            SoftHardUpdateActionType.UPDATE -> Either.Right(SoftHardUpdateActionDomain.Update(textDomain))
            SoftHardUpdateActionType.OPEN_URL -> {
                // Only OPEN_URL needs a url; UPDATE and CLOSE ignore it even when one is present.
                if (url == null)
                    Either.Left(SoftHardUpdateFailureDomain.EmptyUrlForAction)
                else
                    Either.Right(SoftHardUpdateActionDomain.OpenUrl(textDomain, url))
            }
            SoftHardUpdateActionType.CLOSE -> Either.Right(SoftHardUpdateActionDomain.Close(textDomain))
        }
    }
}
