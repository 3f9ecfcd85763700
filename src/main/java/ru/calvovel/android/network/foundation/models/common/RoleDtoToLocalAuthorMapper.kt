/*
 * Converts network role values to stored integer role codes and back to lowercase label text. The
 * two functions mirror each other, so a role passed through toLocalRoleType and then
 * getRoleLabelFromLocalRoleType comes back as its constant name in lower case: for example,
 * DIRECTOR becomes 11 and then "director". Anything outside the listed pairs falls to a catch-all
 * code on the way in and to "unsupported" on the way out.
 */
package ru.calvovel.android.network.foundation.models.common

/**
 * Codes are not contiguous: the low range stops at 27 with gaps, and the rest start at 1000. A
 * null receiver or any constant not listed yields 1030, which has no branch in the reverse
 * function. A new role must get a number that is also matched in getRoleLabelFromLocalRoleType, or
 * its label reads as unsupported.
 */
fun RoleDto?.toLocalRoleType(): Int = when (this) {
    RoleDto.AUTHOR -> 0
    RoleDto.TRANSLATOR -> 1
    RoleDto.PAINTER -> 3
    RoleDto.COMPILER -> 4
    RoleDto.NARRATOR -> 5
    RoleDto.READER -> 6
    RoleDto.PERFORMER -> 7
    RoleDto.VENDOR -> 8
    RoleDto.EDITOR -> 9
    RoleDto.ACTOR -> 10
    RoleDto.DIRECTOR -> 11
    RoleDto.PRODUCER -> 15
    RoleDto.COMPOSER -> 19
    RoleDto.SOUND_DESIGNER -> 23
    RoleDto.PUBLISHER -> 1000
    RoleDto.SCREENWRITER -> 27
    RoleDto.LAYOUT_ARTIST -> 1005
    RoleDto.ADAPTATION -> 1006
    RoleDto.DIALOGUES -> 1007
    RoleDto.CONCEPT -> 1008
    RoleDto.FOREWORD -> 1009
    RoleDto.AFTERWORD -> 1010
    RoleDto.ACCOMPANISTS -> 1011
    RoleDto.COMMENTATOR -> 1012
    RoleDto.CONSULTANT -> 1013
    RoleDto.CORRECTOR -> 1014
    RoleDto.SCIENTIFIC_ADVISOR -> 1015
    RoleDto.PROBABLE_AUTHOR -> 1016
    RoleDto.DESIGNER -> 1017
    RoleDto.LETTER_RECIPIENT -> 1018
    RoleDto.SPONSOR -> 1019
    RoleDto.PHOTOGRAPHER -> 1020
    RoleDto.CHIEF_EDITOR -> 1021
    RoleDto.MEMBER_OF_EDITORIAL_BOARD -> 1022
    RoleDto.RESPONSIBLE_EDITOR -> 1023
    RoleDto.CO_AUTHOR -> 1024
    RoleDto.ILLUSTRATOR -> 1025
    RoleDto.COVER_DESIGNER -> 1026
    RoleDto.LECTURER -> 1027
    RoleDto.LITERARY_PROCESSING -> 1028
    RoleDto.TEXT_PREPARATION -> 1029
    else -> 1030
}

/**
 * A null code or any unmatched code, including 1030 and 2, gives "unsupported", because
 * lowercase() is applied to the whole when result.
 */
fun getRoleLabelFromLocalRoleType(roleType: Int?): String = when (roleType) {
    0 -> RoleDto.AUTHOR.name
    1 -> RoleDto.TRANSLATOR.name
    3 -> RoleDto.PAINTER.name
    4 -> RoleDto.COMPILER.name
    5 -> RoleDto.NARRATOR.name
    6 -> RoleDto.READER.name
    7 -> RoleDto.PERFORMER.name
    8 -> RoleDto.VENDOR.name
    9 -> RoleDto.EDITOR.name
    10 -> RoleDto.ACTOR.name
    11 -> RoleDto.DIRECTOR.name
    15 -> RoleDto.PRODUCER.name
    19 -> RoleDto.COMPOSER.name
    23 -> RoleDto.SOUND_DESIGNER.name
    // The order differs from toLocalRoleType, with 27 before 1000, but each branch matches one
    // exact value, so the order has no effect.
    27 -> RoleDto.SCREENWRITER.name
    1000 -> RoleDto.PUBLISHER.name
    1005 -> RoleDto.LAYOUT_ARTIST.name
    1006 -> RoleDto.ADAPTATION.name
    1007 -> RoleDto.DIALOGUES.name
    1008 -> RoleDto.CONCEPT.name
    1009 -> RoleDto.FOREWORD.name
    1010 -> RoleDto.AFTERWORD.name
    1011 -> RoleDto.ACCOMPANISTS.name
    1012 -> RoleDto.COMMENTATOR.name
    1013 -> RoleDto.CONSULTANT.name
    1014 -> RoleDto.CORRECTOR.name
    1015 -> RoleDto.SCIENTIFIC_ADVISOR.name
    1016 -> RoleDto.PROBABLE_AUTHOR.name
    1017 -> RoleDto.DESIGNER.name
    1018 -> RoleDto.LETTER_RECIPIENT.name
    1019 -> RoleDto.SPONSOR.name
    1020 -> RoleDto.PHOTOGRAPHER.name
    1021 -> RoleDto.CHIEF_EDITOR.name
    1022 -> RoleDto.MEMBER_OF_EDITORIAL_BOARD.name
    1023 -> RoleDto.RESPONSIBLE_EDITOR.name
    1024 -> RoleDto.CO_AUTHOR.name
    1025 -> RoleDto.ILLUSTRATOR.name
    1026 -> RoleDto.COVER_DESIGNER.name
    1027 -> RoleDto.LECTURER.name
    1028 -> RoleDto.LITERARY_PROCESSING.name
    1029 -> RoleDto.TEXT_PREPARATION.name
    else -> "UNSUPPORTED"
}.lowercase()
