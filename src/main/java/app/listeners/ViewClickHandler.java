/*
 * Serves four click behaviours from one View.OnClickListener, with kind choosing the branch and
 * fixing the type that target must have. Kind 1 dismisses a book options dialog, kind 2 reloads
 * the editorial tab's view model, and any kind other than 0 to 2 opens the screen for editing a
 * profile field labelled with the about-user string. A wrong target type fails with
 * ClassCastException on click.
 */
package app.listeners;

import android.view.View;

import com.vk.id.captcha.web.a.c_2;

import ru.calvovel.android.book.options.presentation.BookOptionsDialogFragment;
import ru.calvovel.android.homepage.ui.list.editorial.EditorialTabFragment;
import ru.calvovel.android.profile.presentation.ProfileEditInfoFragment;
import ru.calvovel.android.strings.R;

public final class ViewClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ViewClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // The clicked view is forwarded along with the target.
                c_2.b((c_2) target, view);
                return;
            case 1:
                BookOptionsDialogFragment.Companion companion = BookOptionsDialogFragment.Companion;
                ((BookOptionsDialogFragment) target).dismiss();
                return;
            case 2:
                EditorialTabFragment.Companion companion2 = EditorialTabFragment.Companion;
                ((EditorialTabFragment) target).getViewModel().reload();
                return;
            default:
                ProfileEditInfoFragment fragment = (ProfileEditInfoFragment) target;
                fragment.profileNavigator.openProfileChangeUserFieldFragment(fragment.getResources().getString(R.string.about_user_label));
                return;
        }
    }
}
