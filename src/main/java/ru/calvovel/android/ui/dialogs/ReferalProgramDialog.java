/*
 * Shows a book's share link and lets the user copy it or post it to a social network. Builder
 * packs the URL, cover, authors and title into the fragment arguments, and init reads them back
 * and wires the close button, the link field and the network buttons. onClick maps the VK and OK
 * buttons to a SocNet. OK shares only after requestOkValid emits true; otherwise it copies the
 * link. VKONTAKTE needs a stored non-zero VK user id and then logs in through VkLoginCallback. A
 * pendingSocNet set before resume is shared once in onResume.
 */
package ru.calvovel.android.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.account.di.AccountDependencyStorage;
import ru.calvovel.android.account.socnet.SocNet;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.core.di.app.AppConfigurationProvider;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.utils.TextUtils;
import ru.calvovel.android.utils.Utils;
import ru.ok.android.sdk.Odnoklassniki;

import rx.Observable;

public class ReferalProgramDialog extends BaseDialogFragment implements View.OnClickListener {
    public String bookUrl;
    public String coverUrl;
    public String authors;
    public String bookTitle;

    /**
     * These keys are shared by Builder.build and init, so both sides must use the same constants
     * for the arguments to round-trip.
     */
    public static String EXTRA_KEY_URL = "book_url";
    public static String EXTRA_KEY_COVER_URL = "book_cover_url";
    public static String EXTRA_KEY_AUTHORS = "book_authors";
    public static String EXTRA_KEY_TITLE = "book_title";
    /**
     * When non-null at resume, onResume shares to this network and then resets it.
     */
    public SocNet pendingSocNet = null;

    /**
     * Koin resolves these lazily on the first getValue, so nothing is looked up until init reads
     * the configuration.
     */
    public final Lazy<AppConfigurationProvider> appConfigProvider = KoinJavaComponent.inject(AppConfigurationProvider.class);
    public final Lazy<Logger> logger = KoinJavaComponent.inject(Logger.class);

    public ReferalProgramDialog() {
        super();
        setPriority(25);
    }

    @Override
    public String getScreenName() {
        return "REFERAL PROGRAM DIALOG";
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // A dialog created without Builder has no arguments and fails here.
        if (args == null) {
            throw new IllegalArgumentException("missing arguments");
        }

        // Only the URL key is required. Missing cover, authors or title keys read as null, and
        // getTitle would then concatenate the text "null".
        if (!args.containsKey(EXTRA_KEY_URL)) {
            throw new IllegalArgumentException("missing bookUrl argument");
        }

        bookUrl = args.getString(EXTRA_KEY_URL);
        coverUrl = args.getString(EXTRA_KEY_COVER_URL);
        authors = args.getString(EXTRA_KEY_AUTHORS);
        bookTitle = args.getString(EXTRA_KEY_TITLE);

        // getView is dereferenced directly, so init requires the fragment's view to already exist.
        View closeBtn = getView().findViewById(R.id.dialog_close_btn);
        closeBtn.setOnClickListener(v -> {
            ReferalProgramDialog.this.dismiss();
        });

        EditText editText = (EditText) getView().findViewById(R.id.ref_link);
        // Making the field non-focusable stops it from taking edit focus. A tap then reaches the
        // click listener, which copies the URL instead of letting the user edit it.
        editText.setFocusable(false);
        editText.setClickable(true);

        editText.setText(bookUrl);
        editText.setOnClickListener(v -> copyUrlToClipboard(this));
        // Returning true marks the long press as handled after copying.
        editText.setOnLongClickListener(v -> {
            copyUrlToClipboard(this);
            return true;
        });

        ImageView vkButton = (ImageView)getView().findViewById(R.id.vk_button);
        ImageView okButton = (ImageView)getView().findViewById(R.id.ok_button);
        // Held as a plain View because only a click listener is attached to it.
        View twButton = (ImageView) getView().findViewById(R.id.tw_button);

        boolean isLitresCom = appConfigProvider.getValue().getAppConfiguration().isLitresGlobal();

        // Hides the VK and OK buttons for Polish or Hebrew language, or when the global
        // configuration flag is set. Their listeners are still attached, but GONE views receive no
        // clicks.
        if (Utils.isPolandLang() || Utils.isHebrewLang() || isLitresCom) {
            vkButton.setVisibility(View.GONE);
            okButton.setVisibility(View.GONE);
        }
        vkButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        twButton.setOnClickListener(this);
    }

    /**
     * Static and given the dialog explicitly. It uses the dialog's mContext both for the clipboard
     * and for the snackbar.
     */
    public static void copyUrlToClipboard(ReferalProgramDialog dialog) {
        TextUtils.copyTextToClipboard(dialog.mContext, dialog.bookUrl);
        Utils.showSnackbarMessage(dialog.mContext, R.string.textcopied);
    }

    public static void copyUrlAndShowError(ReferalProgramDialog dialog) {
        TextUtils.copyTextToClipboard(dialog.mContext, dialog.bookUrl);
        Utils.showSnackbarMessage(dialog.mContext, R.string.textcopied);
        dialog.showErrorTextMessage(R.string.textcopied);
    }

    /**
     * Builds gift_discount text + «title» authors + newline + optional URL. For example, title
     * Book, authors Ann and addUrl false give <gift_discount>«Book» Ann followed by a newline. VK
     * passes true; OK passes false because the link travels as a separate media item.
     */
    public String getTitle(boolean addUrl){
       return getContext().getResources().getString(R.string.gift_discount) +
                "«" + bookTitle + "» " + authors + "\n" + (addUrl ? bookUrl : "");
    }

    public static void createSnack(boolean success){
        // Uses the application instance's current activity and resources, so no dialog instance is
        // needed.
        Activity activity = LitresApp.getInstance().getCurrentActivity();
        String text = LitresApp.getInstance().getResources().getString( success ? R.string.success : R.string.error);
        Utils.showSnackbarMessage(activity, text);
    }

    public static int getVKId() {
        // The id is stored as a string and defaults to "0" when absent, so 0 means no VK user id
        // is saved. A non-numeric value throws NumberFormatException.
        return Integer.parseInt(LTPreferences.getInstance().getString("com.vk.user.id", "0"));
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        SocNet net = null;

        // Any other id, the tw button included, leaves net null, so that click does nothing.
        switch (id){
            case R.id.vk_button:
                net = SocNet.VKONTAKTE;
                break;
            case R.id.ok_button:
                net = SocNet.OK;
                break;
        }
        if (net != null) {
            Analytics.INSTANCE.getAppAnalytics().trackReferalButtonClick(net.toString());
            if (net == SocNet.OK) {
                // Shares only if the observable emits true; a false value copies the URL and shows
                // a message instead.
                requestOkValid().subscribe(ok -> {
                    if (ok) {
                        shareToSocNet(SocNet.OK);
                    } else {
                        copyUrlAndShowError(this);
                    }
                });
            }
            if (net == SocNet.VKONTAKTE) {
                // A zero id means no VK user is stored, so the click ends without sharing.
                if (getVKId() == 0) {
                    return;
                }
                shareToSocNet(net);
            }
        }
    }

    public final void shareToSocNet(SocNet socNet) {
        switch (socNet) {
            case VKONTAKTE:
                // The cover URL and the full title are captured into locals at click time and
                // handed to VkLoginCallback with the context.
                Context context = mContext;
                final String coverUrlFinal = coverUrl;
                final String title = getTitle(true);
                LTDialog.showProgressDialog(R.string.book_card_loading_text);
                AccountDependencyStorage.INSTANCE.getAccountDependency().getSocNetHelper().loginSocnet(SocNet.VKONTAKTE, new VkLoginCallback(this, context, coverUrlFinal, title));
                break;
            case OK:
                try {
                    // Builds a media array of one text item and one link item. JSONObject.quote
                    // escapes quotes and backslashes, so a title such as He said "hi" becomes "He
                    // said \"hi\"" and still parses. On a JSONException the trace is printed and
                    // nothing is posted.
                    JSONObject media = new JSONObject("{\"media\":[" +
                            "{\"type\":\"text\",\"text\":" + JSONObject.quote(getTitle(false)) + "},{\"type\":\"link\",\"url\":" + JSONObject.quote(bookUrl) + "}]}");

                    Odnoklassniki.Companion.of(LitresApp.getInstance()).performPosting(
                            getActivity(), media.toString(), false, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.referal_discount_dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared right after sharing so a later resume does not post again.
        if (pendingSocNet != null) {
            shareToSocNet(pendingSocNet);
            pendingSocNet = null;
        }
    }

    public static class Builder {
        public String url;
        public String coverUrl;
        public String authors;
        public String title;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }
        public Builder setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
            return this;
        }
        public Builder setAuthors(String authors) {
            this.authors = authors;
            return this;
        }
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
        /**
         * Always writes all four keys, null values included, so init's URL key check passes for
         * any dialog made here. String values put with putSerializable are still read back by
         * getString in init.
         */
        public BaseDialogFragment build() {
            Bundle bundle = new Bundle(2);
            bundle.putString(ReferalProgramDialog.EXTRA_KEY_URL, this.url);
            bundle.putSerializable(ReferalProgramDialog.EXTRA_KEY_COVER_URL, this.coverUrl);
            bundle.putSerializable(ReferalProgramDialog.EXTRA_KEY_AUTHORS, this.authors);
            bundle.putSerializable(ReferalProgramDialog.EXTRA_KEY_TITLE, this.title);
            ReferalProgramDialog result = new ReferalProgramDialog();
            result.setArguments(bundle);
            return result;
        }

    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Observable<Boolean> requestOkValid() {
        // Observable.create runs a new OkValidOnSubscribe for each subscriber, so every click
        // performs a fresh check.
        return Observable.create(new OkValidOnSubscribe());
    }
}
