/*
 * Shows a language picker as a vertical carousel and reports the choice through a listener the
 * host provides. Builder.build copies the list into the arguments bundle and makes the dialog
 * non-cancelable. onCreate reads the list back into languages, and init, which needs the inflated
 * view, wires the carousel, its adapter and the buttons. onAttach takes the listener from the host
 * context, and backButtonAction reports onCancel to it. The choose button's handler receives both
 * this dialog and the layout manager.
 */
package ru.calvovel.android.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.azoft.carousellayoutmanager.ItemTransformation;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.common.di.helpers.AppConfigurationHelper;

import java.util.ArrayList;
import java.util.List;

import app.core.common.ui.dialogs.ChooseLanguageCloseListener;
import app.core.common.ui.dialogs.ChooseLanguageClickListener;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.network.models.LanguageConfig;
import ru.calvovel.android.utils.GlideApp;

public class ChooseContentLanguageDialog extends BaseDialogFragment {

    /**
     * Bundle key written by Builder.build and read by onCreate; both sides must use this constant
     * for the list to arrive.
     */
    public static final String ARG_LANGUAGES = AppConfigurationHelper.buildArgumentKey(ChooseContentLanguageDialog.class,
            new StringBuilder(), ".ARG_LANGUAGES");

    /**
     * Assigned in onAttach from the host context; backButtonAction calls it with no null check, so
     * the host must implement DialogListener.
     */
    public DialogListener listener;

    /**
     * Filled in onCreate from the arguments and passed to the adapter in init; the adapter's item
     * count also reads this field.
     */
    public List<LanguageConfig> languages;

    public interface DialogListener {
        void onLanguageSelect(LanguageConfig language);

        void onCancel();
    }

    public ChooseContentLanguageDialog() {
        super();

        // FourBookDialog gives the base dialog class the same priority value.
        setPriority(20);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        getView().findViewById(R.id.dialog_close_btn).setOnClickListener(new ChooseLanguageCloseListener(this));
        // Vertical carousel; the true flag makes the library's layout loop around past the ends of
        // the list.
        final CarouselLayoutManager layoutManager = new CarouselLayoutManager(CarouselLayoutManager.VERTICAL, true);
        // Replaces the library's plain zoom with the scale-and-alpha transform defined in the
        // inner class below.
        layoutManager.setPostLayoutListener(new CarouselZoomAlphaPostLayoutListener());
        RecyclerView listView = getView().findViewById(R.id.listView);
        listView.setLayoutManager(layoutManager);
        listView.setHasFixedSize(true);
        // CenterScrollListener scrolls the nearest item to the center once a scroll stops, so the
        // picker settles on one item.
        listView.addOnScrollListener(new CenterScrollListener());
        listView.setLayoutManager(layoutManager);
        listView.setHasFixedSize(true);
        // The adapter receives the list loaded in onCreate, which has already run by the time the
        // view exists and init is called.
        listView.setAdapter(new ChooseContentLanguageDialog.LangAdapter(getContext(), languages));
        listView.addOnScrollListener(new CenterScrollListener());
        getView().findViewById(R.id.choosebutton).setOnClickListener(new ChooseLanguageClickListener(this, layoutManager));
    }

    @Override
    public void backButtonAction() {
        super.backButtonAction();
        // super runs first, then the host is told the picker was cancelled.
        listener.onCancel();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (DialogListener) context;
        } catch (ClassCastException e) {
            // A host without the interface does not crash: the dialog closes itself and a
            // non-fatal exception is recorded, leaving listener null.
            dismiss();
            FirebaseCrashlytics.getInstance().recordException(new ClassCastException(
                    String.format("Calling dialog must implement DialogListener interface. Now it is %s", context.toString())
            ));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // A missing bundle or key fails at creation; an empty list passes and yields a carousel
        // with no items.
        if (arguments == null || !arguments.containsKey(ARG_LANGUAGES)) {
            throw new RuntimeException("must set languages");
        }
        languages = arguments.getParcelableArrayList(ARG_LANGUAGES);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.dialog_choose_content_language;
    }

    @Override
    public String getScreenName() {
        return "CHOOSE CONTENT LANGUAGE DIALOG";
    }

    public class CarouselZoomAlphaPostLayoutListener extends CarouselZoomPostLayoutListener {
        // Items shrink and fade out the farther they are from the center
        @Override
        public ItemTransformation transformChild(@NonNull View child, float itemPositionToCenterDiff, int orientation) {
            // Scale is 2·(1 − 2/π·atan(|d| + 1)) for distance d from center, falling toward 0 as
            // |d| grows. At d = 0, atan(1) = π/4 gives (1 − 0.5)·2 = 1.0, full size; at d = ±1,
            // atan(2) ≈ 1.107 gives about (1 − 0.705)·2 ≈ 0.59.
            final float scale = (float) ((-StrictMath.atan(Math.abs(itemPositionToCenterDiff) + 1.0) * 2.0 / StrictMath.PI + 1.0) * 2.0);
            final float translationY;
            final float translationX;
            if (CarouselLayoutManager.VERTICAL == orientation) {
                final float childHeight = child.getMeasuredHeight();
                // Moves the shrunken item by half its lost height, signed by d, so items on either
                // side of center shift in opposite directions; a 100px item at d = 1 moves (100 −
                // 59)/2 ≈ 20.5px.
                final float translationYDiff = (childHeight - childHeight * scale) / 2;
                translationY = Math.signum(itemPositionToCenterDiff) * translationYDiff;
                translationX = 0;
            } else {
                // The horizontal case mirrors the vertical one, using width and the X axis.
                final float childWidth = child.getMeasuredWidth();
                final float translationXDiff = (childWidth - childWidth * scale) / 2;
                translationX = Math.signum(itemPositionToCenterDiff) * translationXDiff;
                translationY = 0;
            }
            // Alpha is scale squared, so items fade faster than they shrink: 1.0 at center, about
            // 0.35 one step away.
            child.setAlpha((float) Math.pow(scale, 2.0));
            return new ItemTransformation(scale, scale, translationX, translationY);
        }
    }

    /**
     * Binds each language to a row showing its title and a flag image.
     */
    public class LangAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Context context;
        public List<LanguageConfig> languages;

        /**
         * Caches the row's title and flag views so binding avoids repeated lookups.
         */
        public class LangHolder extends RecyclerView.ViewHolder {
            public TextView title;
            public ImageView image;

            public LangHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.title);
                image = itemView.findViewById(R.id.image);
            }
        }

        public LangAdapter(Context context, List<LanguageConfig> languages) {
            this.context = context;
            this.languages = languages;
        }


        @Override
        public int getItemCount() {
            // Counts the dialog's list, not the adapter's own field; both are the same list only
            // when the adapter is built from the dialog's list as in init.
            return ChooseContentLanguageDialog.this.languages.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder builds only LangHolder rows.
            LangHolder hardener = (LangHolder) holder;
            hardener.title.setText(languages.get(position).getTitle());
            int imageId;
            // Maps the language id to a flag drawable; any other id falls to the transparent
            // color, which then serves as a no-flag marker.
            switch (languages.get(position).getId()) {
                case "ru":
                    imageId = R.drawable.ru;
                    break;
                case "en":
                    imageId = R.drawable.en;
                    break;
                case "pl":
                    imageId = R.drawable.pl;
                    break;
                case "lv":
                    imageId = R.drawable.lv;
                    break;
                case "lt":
                    imageId = R.drawable.lt;
                    break;
                case "et":
                    imageId = R.drawable.et;
                    break;
                default:
                    imageId = R.color.transparent;
                    break;
            }
            // The marker hides the image view, so languages without a flag show only their title.
            if (imageId == R.color.transparent) {
                hardener.image.setVisibility(View.GONE);
            } else {
                hardener.image.setVisibility(View.VISIBLE);
            }
            // The load runs for every bound row, so a recycled view's earlier request is replaced;
            // the transparent placeholder shows while the flag decodes.
            GlideApp.with(context)
                    .asBitmap()
                    .load(imageId).transition(new BitmapTransitionOptions().crossFade()).fitCenter().placeholder(R.color.transparent)
                    .into(hardener.image);

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View rootView = AppConfigurationHelper.inflateView(parent, R.layout.listitem_content_language, parent, false);
            LangHolder hardener = new LangHolder(rootView);
            return hardener;
        }

    }

    public static class Builder {
        public List<LanguageConfig> languages;

        public Builder setLanguages(List<LanguageConfig> languages) {
            this.languages = languages;
            return this;
        }

        public BaseDialogFragment build() {
            Bundle args = new Bundle();
            // Copies into an ArrayList, the type the bundle's parcelable-list call takes;
            // setLanguages must receive a non-null list, since the ArrayList constructor throws on
            // null.
            args.putParcelableArrayList(ARG_LANGUAGES, new ArrayList<>(languages));
            BaseDialogFragment dialog = new ChooseContentLanguageDialog();
            // Non-cancelable, so the system's cancel gestures do not dismiss it; closing is left
            // to its own buttons and back handling.
            dialog.setCancelable(false);
            dialog.setArguments(args);
            return dialog;
        }
    }
}
