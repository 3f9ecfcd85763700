package ru.calvovel.android.network.foundation.models.common

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.EnumStringSerializer

/**
 * A person's role in an art; the API sends the role's name in lower case. An unknown role decodes
 * as [UNSUPPORTED].
 */
@Serializable(RoleDto.Serializer::class)
enum class RoleDto(val value: String) {
    AUTHOR("author"),
    TRANSLATOR("translator"),
    PAINTER("painter"),
    COMPILER("compiler"),
    NARRATOR("narrator"),
    READER("reader"),
    PERFORMER("performer"),
    VENDOR("vendor"),
    EDITOR("editor"),
    ACTOR("actor"),
    DIRECTOR("director"),
    PRODUCER("producer"),
    COMPOSER("composer"),
    SOUND_DESIGNER("sound_designer"),
    PUBLISHER("publisher"),
    SCREENWRITER("screenwriter"),
    LAYOUT_ARTIST("layout_artist"),
    ADAPTATION("adaptation"),
    DIALOGUES("dialogues"),
    CONCEPT("concept"),
    FOREWORD("foreword"),
    AFTERWORD("afterword"),
    ACCOMPANISTS("accompanists"),
    COMMENTATOR("commentator"),
    CONSULTANT("consultant"),
    CORRECTOR("corrector"),
    SCIENTIFIC_ADVISOR("scientific_advisor"),
    PROBABLE_AUTHOR("probable_author"),
    DESIGNER("designer"),
    LETTER_RECIPIENT("letter_recipient"),
    SPONSOR("sponsor"),
    PHOTOGRAPHER("photographer"),
    CHIEF_EDITOR("chief_editor"),
    MEMBER_OF_EDITORIAL_BOARD("member_of_editorial_board"),
    RESPONSIBLE_EDITOR("responsible_editor"),
    CO_AUTHOR("co_author"),
    ILLUSTRATOR("illustrator"),
    COVER_DESIGNER("cover_designer"),
    LECTURER("lecturer"),
    LITERARY_PROCESSING("literary_processing"),
    TEXT_PREPARATION("text_preparation"),
    UNSUPPORTED("unsupported");

    object Serializer : EnumStringSerializer<RoleDto>("RoleDto", RoleDto::value, entries, UNSUPPORTED)
}
