package ru.calvovel.android.jobs

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import ru.calvovel.android.R
import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.profile.presentation.profile.ProfileFragment
import ru.calvovel.android.ui.dialogs.LibraryMergeWithUserDialog

/**
 * The stand-in's reader, signed in, attaches the stand-in's library account from the profile's sign-in data: its login
 * and password, then the merge the dialog asks for. The reader's account holds the library from then on (the profile's
 * libraries row lists it) and the library account's book (my books' bought section).
 */
class MergeLibraryJobTest : JobTest() {
    @Test
    fun aReaderMergesTheirLibraryAccount() {
        start()
        standIn.grant("library-reader", 104) // the book the library's account holds
        signIn()
        assertNull(shownText(main.window.decorView, "Libraries"))
        (main.getCurrentFragment() as ProfileFragment).requireView()
            .findViewById<View>(ru.calvovel.android.profile.R.id.new_profile_login_info)!!.performClick()
        idle()
        tapComposeText(main.getString(ru.calvovel.android.audio.R.string.library_label))
        save(name = "attach_library")
        val fields = shown { nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }.takeIf { it.size > 1 } }
        fields[0].config[SemanticsActions.SetText].action!!(AnnotatedString("library-reader"))
        fields[1].config[SemanticsActions.SetText].action!!(AnnotatedString("library-pass"))
        idle()
        clickableWith(main.getString(ru.calvovel.android.audio.R.string.attach_socnet)).config[SemanticsActions.OnClick].action!!()
        idle()
        val dialog = shown { fragments().filterIsInstance<LibraryMergeWithUserDialog>().firstOrNull()?.takeIf { it.view != null } }
        save(dialog.dialog!!.window!!.decorView, "attach_library_merge")
        dialog.requireView().findViewById<View>(ru.calvovel.android.audio.R.id.accept_btn)!!.performClick()
        shown { posted.firstOrNull { it == "/foundation/api/users/me/merge-library" } }
        idle()
        shown { GlobalContext.get().get<RequiredGetUserUseCase>().invoke()?.takeIf { it.isLibraryUser } }
        assertEquals("reader", GlobalContext.get().get<RequiredGetUserUseCase>().invoke()?.login)
        assertTrue(GlobalContext.get().get<RequiredGetUserUseCase>().invoke()!!.isLibraryUser)
        repeat(3) { back() }
        tab(R.ViewIds.nav_store)
        tab(R.ViewIds.nav_profile)
        save(name = "profile_library_merged")
        tapText("Libraries")
        shown { texts().takeIf { "Lark Town Library" in it } }
        save(name = "profile_libraries")
        assertTrue(texts().toString(), "Lark Town Library" in texts())
        openSection(main.getString(ru.calvovel.android.strings.R.string.my_books_screen_bought))
        val title = shown { shownText(main.window.decorView, "The Pine Hums") }
        title.requestRectangleOnScreen(android.graphics.Rect(0, 0, title.width, title.height), true)
        idle()
        save(name = "library_books_merged")
    }
}
