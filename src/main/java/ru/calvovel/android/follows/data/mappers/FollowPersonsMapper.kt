/*
 * Converts a followed-person network object into the domain model, filling absent optional fields
 * with fixed defaults. The single method reads each field of the input and maps its role through
 * an exhaustive when. It asks the injected use case for an avatar using the id as text. It turns
 * the first update-event entry, if there is one, into the domain event with the
 * FollowUpdateEventDto.mapToDomain extension.
 */
package ru.calvovel.android.follows.data.mappers

import ru.calvovel.android.follows.model.FollowedPersonDomain
import ru.calvovel.android.follows.model.PersonRoles
import ru.calvovel.android.follows.model.UpdateEventDomain
import ru.calvovel.android.network.foundation.models.common.RoleDto
import ru.calvovel.android.network.foundation.models.follows.FollowedPersonDto
import ru.calvovel.android.shared.author.domain.GenerateAuthorAvatarByIdUseCase

/**
 * Keeps no state besides the injected avatar use case, so one instance can map any number of
 * persons.
 */
class FollowPersonsMapper(
    private val generateAuthorAvatarByIdUseCase: GenerateAuthorAvatarByIdUseCase
) {

    fun mapToDomain(
        personDto: FollowedPersonDto
    ) : FollowedPersonDomain{
        // A null follower count becomes 0 and a null viewed flag becomes false. A null date is
        // passed on as an empty string. A null or empty update-event list yields
        // UpdateEventDomain.ALL, and only the first event in the list is ever read.
        return FollowedPersonDomain(
            id = personDto.id,
            name = personDto.fullName,
            role = when(personDto.role ?: RoleDto.AUTHOR) {
                // A null role is treated as AUTHOR before matching. The when has no else branch,
                // so any RoleDto value added later must get its own branch here or the code stops
                // compiling.
                RoleDto.AUTHOR -> PersonRoles.AUTHOR
                RoleDto.TRANSLATOR -> PersonRoles.TRANSLATOR
                RoleDto.PAINTER -> PersonRoles.PAINTER
                RoleDto.NARRATOR -> PersonRoles.NARRATOR
                // Only AUTHOR, TRANSLATOR, PAINTER and NARRATOR have their own domain roles. Every
                // value from here down, UNSUPPORTED included, collapses to PersonRoles.AUTHOR, so
                // a CO_AUTHOR or an ILLUSTRATOR, for example, ends up as an author.
                RoleDto.READER -> PersonRoles.AUTHOR
                RoleDto.PERFORMER -> PersonRoles.AUTHOR
                RoleDto.VENDOR -> PersonRoles.AUTHOR
                RoleDto.COMPILER -> PersonRoles.AUTHOR
                RoleDto.EDITOR -> PersonRoles.AUTHOR
                RoleDto.ACTOR -> PersonRoles.AUTHOR
                RoleDto.DIRECTOR -> PersonRoles.AUTHOR
                RoleDto.PRODUCER -> PersonRoles.AUTHOR
                RoleDto.COMPOSER -> PersonRoles.AUTHOR
                RoleDto.SOUND_DESIGNER -> PersonRoles.AUTHOR
                RoleDto.PUBLISHER -> PersonRoles.AUTHOR
                RoleDto.SCREENWRITER -> PersonRoles.AUTHOR
                RoleDto.LAYOUT_ARTIST -> PersonRoles.AUTHOR
                RoleDto.ADAPTATION -> PersonRoles.AUTHOR
                RoleDto.DIALOGUES -> PersonRoles.AUTHOR
                RoleDto.CONCEPT -> PersonRoles.AUTHOR
                RoleDto.FOREWORD -> PersonRoles.AUTHOR
                RoleDto.AFTERWORD -> PersonRoles.AUTHOR
                RoleDto.ACCOMPANISTS -> PersonRoles.AUTHOR
                RoleDto.COMMENTATOR -> PersonRoles.AUTHOR
                RoleDto.CONSULTANT -> PersonRoles.AUTHOR
                RoleDto.CORRECTOR -> PersonRoles.AUTHOR
                RoleDto.SCIENTIFIC_ADVISOR -> PersonRoles.AUTHOR
                RoleDto.PROBABLE_AUTHOR -> PersonRoles.AUTHOR
                RoleDto.DESIGNER -> PersonRoles.AUTHOR
                RoleDto.LETTER_RECIPIENT -> PersonRoles.AUTHOR
                RoleDto.SPONSOR -> PersonRoles.AUTHOR
                RoleDto.PHOTOGRAPHER -> PersonRoles.AUTHOR
                RoleDto.CHIEF_EDITOR -> PersonRoles.AUTHOR
                RoleDto.MEMBER_OF_EDITORIAL_BOARD -> PersonRoles.AUTHOR
                RoleDto.RESPONSIBLE_EDITOR -> PersonRoles.AUTHOR
                RoleDto.CO_AUTHOR -> PersonRoles.AUTHOR
                RoleDto.ILLUSTRATOR -> PersonRoles.AUTHOR
                RoleDto.COVER_DESIGNER -> PersonRoles.AUTHOR
                RoleDto.LECTURER -> PersonRoles.AUTHOR
                RoleDto.LITERARY_PROCESSING -> PersonRoles.AUTHOR
                RoleDto.TEXT_PREPARATION -> PersonRoles.AUTHOR
                RoleDto.UNSUPPORTED -> PersonRoles.AUTHOR
            },
            followersCount = personDto.totalFollowers ?: 0,
            avatarUrl = generateAuthorAvatarByIdUseCase.invoke(personDto.id.toString()),
            lastUpdate = parseDateToFollowedLastUpdate(personDto.lastUpdatedAt ?: ""),
            isLastUpdateViewed = personDto.isLastUpdateViewed ?: false,
            updateEventDomain = personDto.updateEventDto?.firstOrNull()?.mapToDomain() ?: UpdateEventDomain.ALL
        )
    }
}
