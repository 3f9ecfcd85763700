package ru.calvovel.android.jobs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.profile.presentation.ProfileEditInfoFragment
import java.io.ByteArrayOutputStream

/**
 * The profile picture: on the user page's edit screen, "Change profile avatar" offers the gallery, whose picture (the
 * device's part: the gallery hands back a picture of one colour) the app uploads (users/me/avatar); the stand-in keeps it
 * and serves its address as the profile's avatar_url, which the reader's data carries from then on (here the answer to
 * the name they save). The edit screen opened again shows it; "Delete" there deletes it, and the screen opened again
 * shows none.
 */
class ProfileAvatarJobTest : JobTest() {
    override val standInHosts = super.standInHosts + "cdn.bookshelf.example" // (the avatars' host, LTUserPicManager)

    @Test
    fun aReaderSetsAndDeletesTheirPicture() {
        start()
        signIn()
        tab(ru.calvovel.android.R.ViewIds.nav_profile)
        tapText("Header content")
        tapText("Edit profile")
        val first = shown { editScreen() }
        tapText("Change profile avatar")
        shownText(windowRoots().last(), "Gl")!!.performClick() // the sheet's gallery
        val gallery = shown { shadowOf(main).nextStartedActivityForResult }
        val colour = Color.rgb(46, 139, 87)
        val picture = ByteArrayOutputStream().also { Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }
            .compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val picked = Uri.parse("content://media/external/images/media/82")
        shadowOf(main.contentResolver).registerInputStreamSupplier(picked) { picture.inputStream() }
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(picked))
        shown { posted.takeIf { "/foundation/api/users/me/avatar" in it } }
        first.nameEdit.requestFocus()
        first.nameEdit.setText("Ann") // (and a name: the reader's data as the stand-in answers it, with the picture's address)
        tapText(main.getString(ru.calvovel.android.strings.R.string.ready_action))
        shown { GlobalContext.get().get<RequiredGetUserUseCase>().invoke()?.takeIf { it.firstName == "Ann" } }
        tapText("Edit profile")
        val edit = shown { editScreen()?.takeIf { it !== first && it.userPicView.isShown } }
        save(name = "avatar_set")
        val shown = ((edit.userPicView.drawable as? RoundedBitmapDrawable)?.bitmap ?: (edit.userPicView.drawable as BitmapDrawable).bitmap)
            .let { it.getPixel(it.width / 2, it.height / 2) }
        assertTrue(Integer.toHexString(shown), listOf(Color::red, Color::green, Color::blue).all { Math.abs(it(shown) - it(colour)) < 8 }) // (a JPEG)

        tapText("Change profile avatar")
        shownText(windowRoots().last(), "Delete")!!.performClick()
        shown { edit.takeIf { it.userPicView.visibility == View.INVISIBLE } }
        shown { GlobalContext.get().get<RequiredGetUserUseCase>().invoke()?.takeIf { it.userPicExt == null } } // (the reader refreshed)
        back()
        tapText("Edit profile")
        val reopened = shown { editScreen()?.takeIf { it !== edit && it.nameEdit.isShown } }
        idle()
        save(name = "avatar_deleted")
        assertFalse(reopened.userPicView.isShown)
    }

    private fun editScreen() = fragments().filterIsInstance<ProfileEditInfoFragment>().lastOrNull { it.isVisible }
}
