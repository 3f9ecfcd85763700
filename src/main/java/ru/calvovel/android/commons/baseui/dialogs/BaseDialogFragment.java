/*
 * Base dialog that inflates a subclass layout into a transparent, title-less window, switches to
 * an e-ink theme and border when the configuration asks for it, and wires the back key and outside
 * touches. show adds the dialog to the currently shown AppCompatActivity under a tag, skips it if
 * that tag is already present, and marks it shown. Closing by dismiss, dismissAllowingStateLoss or
 * cancel runs onDialogClose, which notifies the dependency provider and clears the shown flag. The
 * shown and dialog-manager flags are saved with the instance state and restored in onViewCreated
 * before the subclass init runs. compareTo puts higher priority first.
 */
package ru.calvovel.android.commons.baseui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.commons.R;
import ru.calvovel.android.commons.di.CommonDependencyProvider;
import ru.calvovel.android.commons.di.CommonDependencyStorage;
import ru.calvovel.android.commons.ui.EdgeToEdgeKt;
import ru.calvovel.android.core.di.app.AppConfigurationProvider;
import ru.calvovel.android.core.lifecycle.ActivityShownObserver;

public abstract class BaseDialogFragment extends BaseAnalyticsDialog implements Comparable<BaseDialogFragment> {
    public static final String EXTRA_KEY_PHONE = "phoneNumber";
    public static final String EXTRA_KEY_LIB_LOGIN = "libraryLogin";
    public static final String EXTRA_KEY_CARD_NUMBER = "cardNumber";
    public static final String EXTRA_KEY_TYPE = "type";
    public static final String EXTRA_KEY_COUNT = "count";
    public static final String EXTRA_KEY_MAX_TIME = "maxTimeSec";
    public static final String EXTRA_KEY_BOOKS = "books";
    public static final String EXTRA_KEY_FREE_BOOKS = "freeBooksCount";
    public static final String EXTRA_KEY_BOOK_HUB_ID = "bookHubId";
    public static final String EXTRA_KEY_IS_FROM_OFFLINE_MODE = "isFromOfflineMode";
    public static final String EXTRA_KEY_LANGUAGES = "languages";
    public static final long ANIMATION_DELAY = 150;
    public static final String ARG_BASE_DIALOG_FRAGMENT_IS_SHOWN = "ARG_BASE_DIALOG_FRAGMENT_IS_SHOWN";
    public static final String EXTRA_KEY_COLLECTION_ID = "collectionId";
    public static final String ARG_BASE_DIALOG_IS_FROM_DIALOG_MANAGER = "ARG_BASE_DIALOG_IS_FROM_DIALOG_MANAGER";
    /**
     * Saved and restored together with mIsShown; when both are true after view creation, the
     * provider is told this is the current dialog.
     */
    public boolean isFromLTDialogManager = false;
    public TextView errorTextView;
    public View contentView;
    protected WindowInsetsControllerCompat windowInsetsController;
    /**
     * Taken from the storage as the instance is built; field initializers run before the
     * constructor body, so the default priority can be read there.
     */
    public final CommonDependencyProvider dependencyProvider = CommonDependencyStorage.INSTANCE.getCommonDependencyProvider();
    public final Lazy<AppConfigurationProvider> configProvider = KoinJavaComponent.inject(AppConfigurationProvider.class);
    /**
     * Set true only when show actually adds the fragment, and set false by onDialogClose.
     */
    protected boolean mIsShown = false;
    /**
     * Held from onAttach until onDialogClose clears it.
     */
    protected Context mContext;
    public int priority;

    public BaseDialogFragment() {
        setPriority(dependencyProvider.getDefaultDialogPriority());
    }

    public void backButtonAction() {
        dismissAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        // Calls the superclass dismissAllowingStateLoss rather than this class's override, so the
        // close hook runs once, and the dismissal still commits after the host has saved its
        // state.
        onDialogClose();
        super.dismissAllowingStateLoss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        onDialogClose();
        super.dismissAllowingStateLoss();
    }

    public String getDialogTag() {
        return "";
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public int getTheme() {
        if(configProvider.getValue().isEink()) {
            return ru.calvovel.android.commons.R.style.DialogStyleEink;
        } else {
            return super.getTheme();
        }
    }

    public void hideErrorTextMessage() {
        errorTextView.setVisibility(View.GONE);
    }

    public void hideProgress() {
        dependencyProvider.provideExtendedUi().closeProgressDialog();
    }

    /**
     * Is cancelable when touch out side
     *
     * @return boolean
     */
    public boolean isCancelableOnClickOutside() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        onDialogClose();
        super.onCancel(dialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Window changes come before inflation because requestFeature must be called before any
        // content is added to the window.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        contentView = inflater.inflate(getLayoutResId(), container, false);

        // The e-ink border goes on the inflated root, which also serves as contentView for
        // snackbars.
        if(configProvider.getValue().isEink()){
            contentView.setBackgroundResource(ru.calvovel.android.design.R.drawable.eink_dialog_border);
        }
        return contentView;
    }

    public abstract int getLayoutResId();

    public void onDialogClose() {
        dependencyProvider.onDialogClose();
        mIsShown = false;
        mContext = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both flags are written here so onViewCreated can bring them back after the fragment is
        // recreated.
        outState.putBoolean(ARG_BASE_DIALOG_FRAGMENT_IS_SHOWN, mIsShown);
        outState.putBoolean(ARG_BASE_DIALOG_IS_FROM_DIALOG_MANAGER, isFromLTDialogManager);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        windowInsetsController = new WindowInsetsControllerCompat(requireActivity().getWindow(), view);

        // A saved true is OR-ed with the current value, so true is never turned back to false
        // here; for example, a saved false with mIsShown already true gives true.
        mIsShown = savedInstanceState != null ? savedInstanceState.getBoolean(ARG_BASE_DIALOG_FRAGMENT_IS_SHOWN, false) ||
                mIsShown : mIsShown;
        // Unlike the shown flag, a saved value replaces the current one whenever a bundle exists.
        isFromLTDialogManager = savedInstanceState != null ? savedInstanceState.getBoolean(ARG_BASE_DIALOG_IS_FROM_DIALOG_MANAGER, false)
                : isFromLTDialogManager;

        errorTextView = view.findViewById(dependencyProvider.getBaseDialogErrorTextViewId());
        if (mIsShown && isFromLTDialogManager) {
            dependencyProvider.updateCurrentDialog(this);
        }

        // init runs after errorTextView is looked up, so subclasses can show or hide error text
        // during init; the back key listener is set up after it.
        init(savedInstanceState);

        setupBackButtonListener();

        EdgeToEdgeKt.applySystemBarsInsets(view, null);
    }

    public abstract void init(Bundle savedInstanceState);

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setupBackButtonListener() {
        // With no view yet, neither the outside-touch rule nor the key listener is applied.
        if (getView() == null) {
            return;
        }
        // Outside touches cancel the dialog only when the subclass returns true from
        // isCancelableOnClickOutside; the default is false.
        getDialog().setCanceledOnTouchOutside(isCancelableOnClickOutside());
        getView().requestFocus();
        getDialog().setOnKeyListener(new DialogBackKeyListener(this));
    }

    public void show() {
        // A null tag makes show fall back to the class name.
        show(null);
    }

    public void showErrorTextMessage(int messageResId) {
        // Works only when the layout contains the view with the provider's error id.
        errorTextView.setVisibility(View.VISIBLE);
        errorTextView.setText(messageResId);
    }

    public void showErrorTextMessage(String message) {
        errorTextView.setVisibility(View.VISIBLE);
        errorTextView.setText(message);
    }

    public void showProgress() {
        dependencyProvider.provideExtendedUi().showProgressDialog();
    }

    public void showSnack(int messageId, int duration) {
        // Anchored on contentView, so this can be used only after onCreateView.
        Snackbar.make(contentView, messageId, duration).show();
    }

    public void showSnack(String message, int duration) {
        Snackbar.make(contentView, message, duration).show();
    }

    @Override
    public int compareTo(BaseDialogFragment dialogFragment) {
        // The order is reversed, so in an ascending sort higher priority comes first; for example,
        // priorities 5 and 3 give -1, putting 5 ahead of 3.
        if (this.getPriority() < dialogFragment.getPriority()) {
            return 1;
        } else if (this.getPriority() == dialogFragment.getPriority()) {
            return 0;
        } else {
            return -1;
        }
    }

    public void show(@Nullable String exactDialogTag) {
        // When no AppCompatActivity is shown, nothing is added and mIsShown stays false.
        Activity currentActivity = ActivityShownObserver.INSTANCE.getCurrentShownActivity();
        if (currentActivity instanceof AppCompatActivity) {
            FragmentManager fragmentManager = ((AppCompatActivity) currentActivity).getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();

            // Two instances of one class shown without an explicit tag share the class-name tag,
            // so the second is skipped while the first is still attached.
            String tag = exactDialogTag != null ? exactDialogTag : getClass().getName();
            Fragment prev = fragmentManager.findFragmentByTag(tag);
            if (prev == null) {
                ft.add(this, tag);
                // The commit allows state loss, so showing after the activity has saved state
                // still goes ahead; the open hook and the shown flag follow only this branch.
                ft.commitAllowingStateLoss();
                dependencyProvider.onDialogOpen();
                mIsShown = true;
            }
        }
    }
}
