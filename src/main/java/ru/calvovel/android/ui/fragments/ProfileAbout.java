/*
 * Shows the profile "about" screen, wiring its rows to click listeners and a clickable support
 * link. The view model is built in onCreate, so it exists before onViewCreated observes its logs
 * file. onViewCreated reads the app configuration once and uses it to decide whether the ads email
 * rows appear and which of the read or listen rows are visible and what they do on click. The
 * support link is a span on the end of a joined text that opens the support screen through the
 * navigator.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.clicklisteners.MixedActionClickListener;

import app.ui.click.DialogClickListener;

import app.ui.dradero.ProfileAboutClickListener;

import textutils.TextJoiner;

import bookcard.listeners.ContentClickListener;

import bookcard.listeners.ViewActionClickDispatcher;

import bookcard.review.ClickDispatchListener;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.core.di.app.AppConfiguration;
import ru.calvovel.android.core.di.app.AppConfigurationProvider;
import ru.calvovel.android.core.navigator.AppNavigator;
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase;

public class ProfileAbout extends BaseFragment {
    /**
     * Koin resolves each of these lazily on the first getValue call, so nothing is looked up until
     * onViewCreated or a click needs it.
     */
    public final Lazy<AppConfigurationProvider> appConfigurationProvider = KoinJavaComponent.inject(AppConfigurationProvider.class);
    public final Lazy<AppNavigator> navigator = KoinJavaComponent.inject(AppNavigator.class);
    public ProfileAboutViewModel viewModel;
    public int visibilityState = 0;
    public final Lazy<ShowDialogUseCase> showDialogUseCase = KoinJavaComponent.inject(ShowDialogUseCase.class);

    /**
     * Arguments are set to an empty bundle, so getArguments on this fragment is non-null even
     * without extras.
     */
    public static ProfileAbout newInstance() {
        Bundle bundle = new Bundle();
        ProfileAbout fragment = new ProfileAbout();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Stores the flag under "need_back_button" in the same arguments bundle the no-argument
     * factory would leave empty.
     */
    public static ProfileAbout newInstance(boolean needBackButton) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("need_back_button", needBackButton);
        ProfileAbout fragment = new ProfileAbout();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProfileAboutViewModelFactory androidViewModelFactory = new ProfileAboutViewModelFactory();
        // ViewModelProvider keyed on this fragment returns the same instance across configuration
        // changes; the factory is only asked to create it the first time.
        viewModel = new ViewModelProvider(this, androidViewModelFactory).get(ProfileAboutViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile_about, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Using the view lifecycle owner removes the observer when the view is destroyed, so a
        // fragment kept on the back stack does not touch views it no longer has.
        viewModel.getLogsFile().observe(getViewLifecycleOwner(), new ErrorState(this));

        View voteUsView = getView().findViewById(R.id.vote_us);
        View goToListenView = getView().findViewById(R.id.go_to_listen);
        View goToReadView = getView().findViewById(R.id.go_to_read);
        TextView adsEmailTV = (TextView) getView().findViewById(R.id.tv_ads_email);
        TextView adsEmailTitleTV = (TextView) getView().findViewById(R.id.tv_ads_email_title);

        AppConfiguration appConfig = appConfigurationProvider.getValue().getAppConfiguration();
        // The ads email and its title are only made visible for a read-free configuration;
        // otherwise they keep the visibility from the layout.
        if (appConfig.isReadFree()) {
            adsEmailTV.setVisibility(View.VISIBLE);
            adsEmailTitleTV.setVisibility(View.VISIBLE);
            adsEmailTV.setOnClickListener(new ContentClickListener(this, 8));

        }

        String callSupport = getContext().getResources().getString(ru.calvovel.android.audio.R.string.about_text_support_static);
        String writeUs = getContext().getResources().getString(ru.calvovel.android.audio.R.string.about_text_write_us);
        TextView publicEduCoreference = (TextView) getView().findViewById(R.id.tv_fragment_about_email_part);
        String emailString = TextJoiner.join(callSupport, " ", writeUs);
        SpannableString emailSpannable = new SpannableString(emailString);

        ClickableSpan emailClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                navigator.getValue().openSupportFragment(null, false);
            }
        };

        // The span covers only the last writeUs.length() characters. For example, a joined text of
        // 19 characters with an 8-character writeUs gets a span from index 11 to 19.
        emailSpannable.setSpan(emailClickableSpan, emailString.length() - writeUs.length(), emailString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        publicEduCoreference.setText(emailSpannable);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, so
        // tapping the link would do nothing.
        publicEduCoreference.setMovementMethod(LinkMovementMethod.getInstance());

        TextView moreInfo = (TextView) getView().findViewById(R.id.tv_fragment_about_top);
        moreInfo.setOnClickListener(new ViewActionClickDispatcher(this, 7));

        voteUsView.setOnClickListener(new ClickDispatchListener(this, 4));

        goToReadView.setOnClickListener(new ProfileAboutClickListener(this, 1));
        goToListenView.setOnClickListener(new DialogClickListener(this, 4));

        // The branches are checked in this order, so a configuration that is both read-free and
        // listen takes the first one; the last branch keeps goToListenView's visibility and only
        // replaces its click listener.
        if (appConfig.isReadFree()) {
            goToReadView.setVisibility(View.GONE);
            goToListenView.setVisibility(View.VISIBLE);
        } else if (appConfig.isListen()) {
            goToReadView.setVisibility(View.VISIBLE);
            goToListenView.setVisibility(View.GONE);
        } else if (appConfig.isLitres()) {
            goToReadView.setVisibility(View.GONE);
            goToListenView.setOnClickListener(new MixedActionClickListener(this, 6));
        }
        goToReadView.setVisibility(View.GONE);
        goToListenView.setVisibility(View.GONE);
    }

}
