package ru.calvovel.android.ui.dialogs;

import android.content.Context;

import androidx.annotation.NonNull;

import kotlin.Unit;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.account.socnet.SocNetAuthResult;
import ru.calvovel.android.account.socnet.SocNetListener;
import ru.calvovel.android.sharemanager.shareItems.vk.VkShareManager;

/**
 * VK login result of the referral dialog's share: once logged in, the book's cover and the share
 * text go to the user's VK wall; the progress dialog opened before the login is closed in every
 * case and the outcome is shown as a snack.
 */
public final class VkLoginCallback implements SocNetListener {
    public final ReferalProgramDialog dialog;
    public final Context context;
    public final String coverUrl;
    public final String title;

    public VkLoginCallback(ReferalProgramDialog dialog, Context context, String coverUrl, String title) {
        this.dialog = dialog;
        this.context = context;
        this.coverUrl = coverUrl;
        this.title = title;
    }

    @Override
    public void onSuccess(@NonNull SocNetAuthResult result) {
        VkShareManager.getInstance().shareToWall(context, coverUrl, title, LitresApp.getInstance(), throwable -> {
            LTDialog.closeProgressDialog();
            ReferalProgramDialog.createSnack(throwable == null);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onCancel() {
        LTDialog.closeProgressDialog();
    }

    @Override
    public void onError(int code, @NonNull String message) {
        LTDialog.closeProgressDialog();
        ReferalProgramDialog.createSnack(false);
    }
}
