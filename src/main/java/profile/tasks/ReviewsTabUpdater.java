/*
 * Relabels the profile's second tab as the localized reviews title, a space and the review count,
 * with the count colored silver. The label is left unchanged when the fragment has no context. It
 * is set only when the tab layout exists and has a tab at index 1.
 */
package profile.tasks;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

import ru.calvovel.android.commons.R;
import ru.calvovel.android.profile.presentation.profileold.ProfileOldFragment;

public final class ReviewsTabUpdater implements Runnable {
    public final ProfileOldFragment fragment;
    public final int reviewCount;

    public ReviewsTabUpdater(ProfileOldFragment profileOldFragment, int reviewCount) {
        this.fragment = profileOldFragment;
        this.reviewCount = reviewCount;
    }

    @Override// java.lang.Runnable
    public final void run() {
        ProfileOldFragment profileOldFragment = this.fragment;
        // Dereferences the fragment, so a null fragment fails here with NullPointerException.
        profileOldFragment.getClass();
        SpannableString spannableString = new SpannableString(String.valueOf(this.reviewCount));
        if (profileOldFragment.getContext() != null) {
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(profileOldFragment.getContext(), R.color.silver)), 0, spannableString.length(), 33);
            // TextUtils.concat keeps the spans of its parts, so the color set on the count carries
            // into the joined label.
            CharSequence concat = TextUtils.concat(new SpannableString(profileOldFragment.getContext().getString(ru.calvovel.android.strings.R.string.user_reviews_title)), " ", spannableString);
            TabLayout tabLayout = profileOldFragment.tabLayout;
            if (!(tabLayout == null || tabLayout.getTabAt(1) == null)) {
                profileOldFragment.tabLayout.getTabAt(1).setText(concat);
            }
        }
        spannableString.setSpan(new TypefaceSpan("sans-serif"), 0, spannableString.length(), 33);
    }
}
