package ru.calvovel.android.jobs

import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.R
import ru.calvovel.android.profile.presentation.DatePickerFragment
import ru.calvovel.android.profile.presentation.ProfileEditInfoFragment
import ru.calvovel.android.profile.presentation.profileold.ProfileOldFragment

/**
 * The user page and its editing: the profile's header opens the reader's page (their login and their reviews, none
 * yet, from the stand-in); its edit button opens the edit screen, where the reader makes the profile public, types a name
 * and a last name and picks a birth date in the date picker. The changes go to the stand-in (users/me and its
 * privacy), which keeps them: the page shows the new name, and the edit screen opened again shows the name, the birth
 * date and the public profile as the stand-in served them back.
 */
class UserPageJobTest : JobTest() {
    @Test
    fun theUserPageShowsTheReaderAndKeepsTheirEdits() {
        start()
        signIn()
        tab(R.ViewIds.nav_profile)
        tapText("Header content")
        val page = shown { fragments().filterIsInstance<ProfileOldFragment>().firstOrNull { it.isVisible } }
        shown { texts(page.requireView()).takeIf { "reader" in it && main.getString(ru.calvovel.android.audio.R.string.user_profile_no_review) in it } }
        assertTrue(served.toString(), "/ugc/api/user/501/reviews" in served)

        tapText("Edit profile")
        val edit = shown { fragments().filterIsInstance<ProfileEditInfoFragment>().firstOrNull { it.isVisible } }
        edit.publishSwitch.performClick()
        shown { edit.accountProvider.value.user?.takeIf { it.userPrivacy == "public" } } // (the switch's change has landed)
        idle()
        for ((field, text) in listOf(edit.nameEdit to "Ann", edit.lastNameEdit to "Reader")) {
            field.requestFocus()
            field.setText(text)
        }
        tapText("Dateblock")
        val picker = shown { main.fragmentManager.findFragmentByTag("DatePicker") as DatePickerFragment? }
        picker.datePicker.updateDate(1990, 6, 15)
        save(picker.dialog.window!!.decorView, "user_page_birth_date")
        picker.dialog.findViewById<View>(ru.calvovel.android.profile.R.id.submit_button)!!.performClick()
        idle()
        tapText(main.getString(ru.calvovel.android.strings.R.string.ready_action))
        shown { texts(page.requireView()).takeIf { "Ann Reader" in it } }
        save(name = "user_page")
        assertTrue(served.toString(), "/foundation/api/users/me" in served)

        tapText("Edit profile")
        val reopened = shown { fragments().filterIsInstance<ProfileEditInfoFragment>().firstOrNull { it.isVisible && it !== edit } }
        shown { reopened.takeIf { it.birthdayText.text.isNotEmpty() && it.nameEdit.text.isNotEmpty() } } // (once the reader's data has loaded)
        save(name = "user_page_edit")
        assertEquals("15.07.1990", reopened.birthdayText.text.toString())
        assertEquals(listOf("Ann", "Reader"), listOf(reopened.nameEdit, reopened.lastNameEdit).map(EditText::getText).map(Any::toString))
        assertTrue(reopened.publishSwitch.isChecked)
        assertTrue(served.toString(), "/foundation/api/users/me/privacy" in served)
    }
}
