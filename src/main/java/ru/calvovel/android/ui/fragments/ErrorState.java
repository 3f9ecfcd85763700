package ru.calvovel.android.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;

import java.io.File;

/**
 * Observer of the about screen's exported logs: a new logs archive is handed to a share chooser
 * (through the app's file provider) and then marked consumed, so it is not offered again.
 */
public final class ErrorState implements Observer<File> {
    public final ProfileAbout fragment;

    public ErrorState(ProfileAbout fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(File file) {
        Context context = fragment.getContext();
        // The value is reset to null after each share, and a detached fragment cannot share.
        if (file == null || context == null) {
            return;
        }
        Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider", file);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("application/zip");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivity(Intent.createChooser(shareIntent, null));
        fragment.viewModel.onLogsConsumed();
    }
}
