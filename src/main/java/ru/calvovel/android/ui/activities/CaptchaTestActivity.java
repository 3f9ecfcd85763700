/*
 * Hosts a CaptchaTestFragment and turns its outcome into an activity result that the caller
 * receives. onCreate sets up the toolbar and places the fragment, passing it the HTML from
 * EXTRA_HTML. onSuccess finishes with RESULT_OK. Cancel and the fragment back button finish with
 * RESULT_CANCELED, while onFailure keeps the activity open.
 */
package ru.calvovel.android.ui.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.R;
import ru.calvovel.android.bookcard.presentation.ui.NavigationClickListener;
import ru.calvovel.android.commons.baseui.activity.BaseActivity;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.commons.di.DiInitializer;
import ru.calvovel.android.ui.fragments.CaptchaTestFragment;
import ru.calvovel.android.utils.Utils;

public class CaptchaTestActivity extends BaseActivity implements BaseFragment.OnButtonBackClicked, CaptchaTestFragment.Delegate {
    public static final String EXTRA_HTML = "CaptchaTestActivity.EXTRA_HTML";
    @NonNull
    public final Lazy<DiInitializer> diInitializer = KoinJavaComponent.inject(DiInitializer.class);

    @Override
    public void onCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dependency setup for this activity class runs before the base class onCreate.
        diInitializer.getValue().initDi(getClass());
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; tablets keep whatever orientation the system chooses.
        if (!Utils.isTablet(this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        final Intent intent = getIntent();

        setContentView(R.layout.activity_captcha_test);
        Toolbar toolbar = (Toolbar)findViewById(R.id.action_bar);
        toolbar.setTitle(R.string.captcha_test);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 2));

        // getStringExtra returns null when the caller put no EXTRA_HTML, and that null is passed
        // on to the fragment.
        final CaptchaTestFragment captchaTestFragment = CaptchaTestFragment.newInstance(intent.getStringExtra(EXTRA_HTML), true);
        // replace swaps out any fragment already in fragment_container for the new one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, captchaTestFragment).commit();
    }

    @Override
    public void onFailure() {
        //nothing to do
    }

    @Override
    public void onFragmentBackButtonClicked() {
        CaptchaTestActivity.this.setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onSuccess() {
        CaptchaTestActivity.this.setResult(RESULT_OK);
        finish();
    }

}
