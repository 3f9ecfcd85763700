/*
 * Shows a two-step onboarding overlay: a screen on audio books, then one on reading books. In
 * onViewCreated the fragment finds its views, registers with LTOnboardingHelper and draws the
 * audio step. changedScroll then redraws the text and moves the books button to match the helper's
 * current screen. positionBooksButton lines that button up with the coordinates and width the
 * helper holds. Skip and Finish both end in finishOnboarding. onStart darkens the navigation bar
 * and onStop undoes it.
 */
package ru.calvovel.android.ui.fragments;

import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import org.jetbrains.annotations.NotNull;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.ui.activities.MainActivity;
import ru.calvovel.android.commons.views.CustomBackgroundSpan;
import ru.calvovel.android.commons.views.MySpanTextView;
import ru.calvovel.android.utils.LTOnboardingHelper;

public class OnboardingLitresAppFragment extends BaseFragment implements LTOnboardingHelper.Delegate {

    public TextView numberTextView;
    public TextView titleTextView;
    public TextView descriptionTextView;
    public Button nextButton;
    public Button skipButton;
    public Button booksButton;
    /**
     * Holds only the light-navigation-bar bit found in onStart, or 0 when it was not set, so
     * onStop can restore it.
     */
    public int savedSystemUiVisibility = 0;


    public OnboardingLitresAppFragment() {
    }

    public static OnboardingLitresAppFragment newInstance() {
        OnboardingLitresAppFragment fragment = new OnboardingLitresAppFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, because the fragment manager adds the view itself.
        return inflater.inflate(R.layout.onboarding_litres_app, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        skipButton = view.findViewById(R.id.btn_onboarding_litres_app_skip);
        // Skip passes true, so analytics records a skip rather than a finish.
        skipButton.setOnClickListener(v -> finishOnboarding(true));
        nextButton = view.findViewById(R.id.btn_onboarding_litres_app_next);
        booksButton = view.findViewById(R.id.btn_onboarding_litres_app_books);
        numberTextView = view.findViewById(R.id.tv_onboarding_litres_app_num);
        titleTextView = view.findViewById(R.id.tv_onboarding_litres_app_title);
        descriptionTextView = view.findViewById(R.id.tv_onboarding_litres_description);
        // Registers only after every view is found, because changedScroll writes to them.
        LTOnboardingHelper.getInstance().addDelegate(this);
        showAudioScreen();
    }

    public final void showAudioScreen() {
        // Builds the description: a title-styled first part, a blue uppercase audio label, then
        // the second part. The spaces added by the format calls keep the label apart from the text
        // around it.
        MySpanTextView spannable = new MySpanTextView(String.format("%s ",
                LitresApp.getInstance().getString(R.string.onboarding_litres_app_listen_audio_part_one)),
                new TextAppearanceSpan(LitresApp.getInstance(), R.style.TitleStyleBookCardFragment));
        spannable.append(createLabel(LitresApp.getInstance().getString(R.string.book_details_audio_version).toUpperCase(), R.color.united_national_blue))
                        .append(String.format(" %s",
                                LitresApp.getInstance().getString(R.string.onboarding_litres_app_listen_audio_part_two)), new TextAppearanceSpan(LitresApp.getInstance(), R.style.TitleStyleBookCardFragment));
        descriptionTextView.setText(spannable);
        // Navigation happens only under MainActivity, but the helper's screen and the analytics
        // event are updated either way.
        nextButton.setOnClickListener(v -> {
            if (getActivity() != null && getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).navigateToScreen(MainActivity.Screen.STORE_MENU);
            }
            LTOnboardingHelper.getInstance().setCurrentScreenNeedToShowLitresAppOnBoarding(MainActivity.Screen.STORE_MENU);
            Analytics.INSTANCE.getAppAnalytics().trackEvent("Onboarding", "Onboarding litres app", "Clicked next button");
        });
        positionBooksButton(LTOnboardingHelper.getInstance().getAudioCoordinate(), LTOnboardingHelper.getInstance().getAudioBtnWidth());
    }

    /**
     * Only the x coordinate is used. For example, {120, 300} gives a left margin of 120 and
     * ignores 300. With null or empty coordinates the current left margin is kept. Right and
     * bottom margins are always zeroed.
     */
    public final void positionBooksButton(@Nullable int[] coordinates, int btnWidth) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) booksButton.getLayoutParams();
        int leftMargin = params.leftMargin;
        if (coordinates != null && coordinates.length > 0) {
            leftMargin = coordinates[0];
        }
        params.setMargins(leftMargin, params.topMargin, 0, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // The start margin gets the same value on API 17 and up, so layouts that use start
            // margins place the button the same way.
            params.setMarginStart(leftMargin);
        }
        params.width = btnWidth;
        // Asks for a new layout so the changed margins and width take effect.
        booksButton.requestLayout();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LTOnboardingHelper.getInstance().removeDelegate(this);
    }

    @Override
    public void changedScroll() {
        // Only STORE_MENU and AUDIOBOOKS change the view. Any other screen leaves it as it is.
        MainActivity.Screen currentScreen = LTOnboardingHelper.getInstance().getCurrentScreen();
        if (currentScreen == MainActivity.Screen.STORE_MENU) {
            titleTextView.setText(LitresApp.getInstance().getString(R.string.onboarding_litres_app_read_books_title));
            numberTextView.setText(LitresApp.getInstance().getString(R.string.onboarding_litres_next_part_two));
            nextButton.setText(LitresApp.getInstance().getString(R.string.onboarding_litres_app_finish));
            // The listener is replaced, so Next now finishes instead of navigating again, and Skip
            // is hidden on this last step.
            nextButton.setOnClickListener(v -> finishOnboarding(false));
            skipButton.setVisibility(View.GONE);
            booksButton.setText(LitresApp.getInstance().getString(R.string.nav_drawer_title_what_to_read));

            MySpanTextView spannable = new MySpanTextView(String.format("%s ",
                    LitresApp.getInstance().getString(R.string.onboarding_litres_app_read_books_part_one)),
                    new TextAppearanceSpan(LitresApp.getInstance(), R.style.TitleStyleBookCardFragment));
            // Label order: text, a line break, pdf and draft, the second part, the audio label,
            // then the third part.
            spannable.append(createLabel(LitresApp.getInstance().getString(R.string.text_for_label).toUpperCase(), R.color.book_card_text_source_background))
                    .append("\n").append(createLabel(LitresApp.getInstance().getString(R.string.pdf_for_label).toUpperCase(), R.color.label_red)).append(" ")
                    .append(createLabel(LitresApp.getInstance().getString(R.string.draft_for_label).toUpperCase(), R.color.label_orange))
                    .append(String.format(" %s ",
                            LitresApp.getInstance().getString(R.string.onboarding_litres_app_read_books_part_two)), new TextAppearanceSpan(LitresApp.getInstance(), R.style.TitleStyleBookCardFragment))
                    .append(createLabel(LitresApp.getInstance().getString(R.string.book_details_audio_version)
                            .toUpperCase(), R.color.united_national_blue))
                    .append(String.format(" %s ",
                            LitresApp.getInstance().getString(R.string.onboarding_litres_app_read_books_part_three)),
                            new TextAppearanceSpan(LitresApp.getInstance(), R.style.TitleStyleBookCardFragment));
            descriptionTextView.setText(spannable);
            // Moves the books button over the main screen's control, using the helper's main
            // coordinates.
            positionBooksButton(LTOnboardingHelper.getInstance().getMainCoordinate(), LTOnboardingHelper.getInstance().getMainBtnWidth());
        } else if (currentScreen == MainActivity.Screen.AUDIOBOOKS) {
            showAudioScreen();
        }
    }

    public final MySpanTextView createLabel(String source, int background) {
        // Without a context, obtainStyledAttributes cannot be called, so an empty label is
        // returned and the appends still work.
        if (getContext() == null) {
            return new MySpanTextView("");
        }
        int[] attrs = {android.R.attr.textSize};
        // Reads the title style's text size, falling back to 16px, and passes it to the background
        // span so the label box fits that text.
        TypedArray ta = getContext().obtainStyledAttributes(R.style.TitleStyleBookCardFragment, attrs);
        CustomBackgroundSpan backgroundSpan = new CustomBackgroundSpan(LitresApp.getInstance(), background,
                R.dimen.rcbs_radius,
                R.dimen.spacing_label,
                ta.getDimensionPixelSize(0, 16));
        MySpanTextView result = new MySpanTextView(source, new TextAppearanceSpan(LitresApp.getInstance(),
                R.style.SubTitleStyleBookCardFragment),
                backgroundSpan);
        // The TypedArray is released only after the size has been read into the span.
        ta.recycle();
        return result;
    }

    public final void finishOnboarding(boolean isSkipped) {
        // Outside MainActivity nothing happens: no analytics event, and the show flag stays set.
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            Analytics.INSTANCE.getAppAnalytics().trackEvent("Onboarding",
                    "Onboarding litres app",
                    isSkipped ? "Clicked skip button" : "Clicked finish button");
            // The flag is cleared before the overlay hides, so it is not shown again.
            LTOnboardingHelper.getInstance().setNeedToShowLitresAppOnBoarding(false);
            ((MainActivity) getActivity()).hideLitresAppOnBoarding();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // The black navigation bar applies on API 27 and up, and onStop sets a different
            // color.
            getActivity().getWindow().setNavigationBarColor(ContextCompat.getColor(getContext(), R.color.black));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // remember the light navigation bar flag so onStop can restore it
            View decorView = getActivity().getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            // Saves just the light-bar bit, then clears it so the bar icons turn light against the
            // black bar.
            savedSystemUiVisibility = flags & View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            decorView.setSystemUiVisibility(flags);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // Sets the splash background color, not whatever color the bar had before onStart.
            getActivity().getWindow().setNavigationBarColor(ContextCompat.getColor(getContext(), R.color.splash_background));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            View decorView = getActivity().getWindow().getDecorView();
            // OR puts the bit back only if onStart saved it; when the saved value is 0, the flags
            // stay unchanged.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | savedSystemUiVisibility);
        }
    }
}
