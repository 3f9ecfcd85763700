/*
 * One click listener serves two profile screens, chosen by kind. Kind 0 treats the fragment as a
 * BasicDialog, sends a negative-button event and dismisses the dialog. Any other kind opens a date
 * picker seeded with the names typed into a ProfileEditInfoFragment and the user's stored birth
 * date.
 */
package app.profile.click

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import ru.calvovel.android.design.dialog.BasicDialog
import ru.calvovel.android.profile.presentation.DatePickerFragment
import ru.calvovel.android.profile.presentation.ProfileEditInfoFragment

class ProfileClickListener(private val kind: Int, private val screen: Fragment) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val dialog = screen as BasicDialog
                dialog.basicDialogCallbackListener.onNegativeButtonClicked()
                dialog.dismiss()
            }
            else -> {
                val frag = screen as ProfileEditInfoFragment
                val ap = frag.accountProvider
                val user = ap.value.user
                val datePickerFragment = DatePickerFragment().also { df ->
                    df.arguments = Bundle().also { args ->
                        args.putString(
                            DatePickerFragment.FIRST_NAME_ARG,
                            frag.nameEdit.text.toString()
                        )
                        args.putString(
                            DatePickerFragment.LAST_NAME_ARG,
                            frag.lastNameEdit.text.toString()
                        )
                        // The birth date argument is added only when it is neither null nor empty,
                        // so otherwise the key is absent instead of blank.
                        if (!user.birthDate.isNullOrEmpty()) {
                            args.putString(
                                DatePickerFragment.BIRTH_DATE_ARG,
                                ap.value.user.birthDate
                            )
                        }
                    }
                }
                // Uses the activity's platform fragmentManager, and the !! throws
                // NullPointerException if the fragment has no activity when clicked.
                datePickerFragment.show(
                    frag.activity!!.fragmentManager,
                    "datepicker",
                )
            }
        }
    }
}
