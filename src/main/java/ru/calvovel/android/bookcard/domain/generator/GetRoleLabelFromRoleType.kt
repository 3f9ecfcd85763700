/*
 * Turns a numeric role type and a person count into a localized label, using a plural-aware
 * resource for most roles and a fixed string for a few. Every lookup goes through the injected
 * ResourceProvider, so the class keeps no state of its own and each call is independent. An
 * optional flag removes colons from whichever label was chosen before it is returned.
 */
package ru.calvovel.android.bookcard.domain.generator

import ru.calvovel.android.bookcard.R
import ru.calvovel.android.resourceprovider.ResourceProvider

class GetRoleLabelFromRoleType(private val resourceProvider: ResourceProvider) {

    /**
     * count matters only for roles resolved through getPlurals; it is passed to the provider
     * unchanged, so the plural form follows the provider's rules for that count.
     */
    operator fun invoke(roleType: Int, count: Int, removeSemiColon: Boolean = false): String {
        // Role codes must match exactly; a code with no branch, such as 2, 12 or 1030, falls to
        // else and gives an empty string, which colon removal leaves empty.
        val result = when (roleType) {
            0 -> resourceProvider.getPlurals(R.plurals.person_authors, count)
            1 -> resourceProvider.getPlurals(R.plurals.person_translators, count)
            3 -> resourceProvider.getPlurals(R.plurals.person_painters, count)
            4 -> resourceProvider.getPlurals(R.plurals.person_compilers, count)
            5 -> resourceProvider.getPlurals(R.plurals.person_narrators, count)
            6 -> resourceProvider.getPlurals(R.plurals.person_readers, count)
            7 -> resourceProvider.getPlurals(R.plurals.person_artists, count)
            8 -> resourceProvider.getPlurals(R.plurals.person_manufacturers, count)
            9 -> resourceProvider.getPlurals(R.plurals.person_editors, count)
            10 -> resourceProvider.getPlurals(R.plurals.person_actors, count)
            11 -> resourceProvider.getPlurals(R.plurals.person_directors, count)
            15 -> resourceProvider.getPlurals(R.plurals.person_producers, count)
            19 -> resourceProvider.getPlurals(R.plurals.person_composers, count)
            23 -> resourceProvider.getPlurals(R.plurals.person_sound_designers, count)
            27 -> resourceProvider.getPlurals(R.plurals.person_screen_writers, count)
            1000 -> resourceProvider.getPlurals(R.plurals.person_publishers, count)
            1005 -> resourceProvider.getPlurals(R.plurals.person_layout_artists, count)
            // Codes 1006 to 1010, 1021, 1028 and 1029 use getString, so count has no effect on
            // their label.
            1006 -> resourceProvider.getString(R.string.person_adaptation)
            1007 -> resourceProvider.getString(R.string.person_dialogues)
            1008 -> resourceProvider.getString(R.string.person_concept)
            1009 -> resourceProvider.getString(R.string.person_foreword)
            1010 -> resourceProvider.getString(R.string.person_afterword)
            1011 -> resourceProvider.getPlurals(R.plurals.person_accompanists, count)
            1012 -> resourceProvider.getPlurals(R.plurals.person_commentators, count)
            1013 -> resourceProvider.getPlurals(R.plurals.person_consultants, count)
            1014 -> resourceProvider.getPlurals(R.plurals.person_correctors, count)
            1015 -> resourceProvider.getPlurals(R.plurals.person_scientific_advisors, count)
            1016 -> resourceProvider.getPlurals(R.plurals.person_probable_authors, count)
            1017 -> resourceProvider.getPlurals(R.plurals.person_designers, count)
            1018 -> resourceProvider.getPlurals(R.plurals.person_letter_recipients, count)
            1019 -> resourceProvider.getPlurals(R.plurals.person_sponsors, count)
            1020 -> resourceProvider.getPlurals(R.plurals.person_photographs, count)
            1021 -> resourceProvider.getString(R.string.person_chief_edior)
            1022 -> resourceProvider.getPlurals(R.plurals.person_board_members, count)
            1023 -> resourceProvider.getPlurals(R.plurals.person_responsible_editors, count)
            1024 -> resourceProvider.getPlurals(R.plurals.person_co_authors, count)
            1025 -> resourceProvider.getPlurals(R.plurals.person_illustrators, count)
            1026 -> resourceProvider.getPlurals(R.plurals.person_cover_designers, count)
            1027 -> resourceProvider.getPlurals(R.plurals.person_lecturers, count)
            1028 -> resourceProvider.getString(R.string.person_literary_processing)
            1029 -> resourceProvider.getString(R.string.person_text_preparation)
            else -> ""
        }

        // When true, every colon in the label is removed, not only a trailing one; for example,
        // roleType 5 with count 2 returns the plural narrators label with all ":" characters
        // dropped.
        return if (removeSemiColon) {
            result.replace(":", "")
        } else {
            result
        }
    }
}
