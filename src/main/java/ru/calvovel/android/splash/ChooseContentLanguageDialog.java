/*
 * Shows a modal list of content languages as a vertical carousel and reports the user's choice to
 * the hosting context. Callers create it through Builder, which stores the list as a parcelable
 * arguments entry. onCreate reads the list back, and init wires the carousel, adapter and buttons
 * once the view exists. The host must implement DialogListener: the choose button hands it the
 * centred language, and the back action hands it the whole list. On e-ink devices the button and
 * item titles use gray styling.
 */
package ru.calvovel.android.splash;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.mig35.carousellayoutmanager.CarouselLayoutManager;
import com.mig35.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.mig35.carousellayoutmanager.CenterScrollListener;
import com.mig35.carousellayoutmanager.ItemTransformation;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import app.ui.dialogs.DialogClickListener;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.core.di.app.AppConfigurationProvider;
import ru.calvovel.android.network.models.LanguageConfig;
import ru.calvovel.android.splash.providers.KeysProvider;

public class ChooseContentLanguageDialog extends BaseDialogFragment {
    public static final String ARG_LANGUAGES = "ChooseContentLanguageDialog.ARG_LANGUAGES";

    /**
     * Both providers are injected lazily through Koin and resolved on the first getValue.
     */
    public final Lazy<KeysProvider> keysProvider = KoinJavaComponent.inject(KeysProvider.class);
    public final Lazy<AppConfigurationProvider> configProvider2 = KoinJavaComponent.inject(AppConfigurationProvider.class);
    public ArrayList<LanguageConfig> languages;
    public DialogListener listener;

    public ChooseContentLanguageDialog() {
        // Runs at construction, so KeysProvider must be resolvable whenever the fragment is
        // instantiated, including when it is recreated.
        setPriority(keysProvider.getValue().getDialogLowPriority());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the context does not implement DialogListener, the dialog dismisses itself and
            // listener stays null.
            listener = (DialogListener) context;
        } catch (ClassCastException e) {
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The arguments are required: without the list entry onCreate throws. Because onCreate
        // rereads them each time, the list survives recreation, and Builder.build always sets
        // them.
        if (args != null && args.containsKey(ARG_LANGUAGES)) {
            languages = args.getParcelableArrayList(ARG_LANGUAGES);
        } else {
            throw new RuntimeException("must set languages");
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_choose_content_language;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        getView().findViewById(R.Id.dialog_close_btn).setOnClickListener(new DialogClickListener(this, 1));

        // The same manager is handed to the choose listener, which reads its centre position.
        CarouselLayoutManager layoutManager = new CarouselLayoutManager(CarouselLayoutManager.VERTICAL, true);
        layoutManager.setPostLayoutListener(new CarouselZoomAlphaPostLayoutListener());

        RecyclerView recyclerView = getView().findViewById(R.Id.listView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // CenterScrollListener lets scrolling settle with an item at the centre, and that item is
        // the one the choose button picks.
        recyclerView.addOnScrollListener(new CenterScrollListener());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(new LangAdapter(getContext(), languages));
        recyclerView.addOnScrollListener(new CenterScrollListener());

        final View chooseButton = getView().findViewById(R.Id.choosebutton);
        if (configProvider2.getValue().isEink()) {
            TextView textView = (TextView) chooseButton;
            textView.setTextColor(ContextCompat.getColor(requireContext(), ru.calvovel.android.design.R.color.eink_gray_6));
            chooseButton.setBackgroundResource(ru.calvovel.android.design.R.drawable.bg_button_secondary_corner_12dp);
        }
        // The listener holds the dialog and the layout manager, so a selection uses the carousel
        // position at the time of the click.
        chooseButton.setOnClickListener(new LanguageSelectListener(this, layoutManager));
    }

    @Override
    public String getScreenName() {
        return "CHOOSE CONTENT LANGUAGE DIALOG";
    }

    @Override
    public void backButtonAction() {
        // Back reports a cancel with the full list after the base handling.
        super.backButtonAction();
        listener.onCancel(languages);
    }

    /**
     * Scales each item by its distance from the centre and shifts it along the carousel axis by
     * half the size it lost, in the sign of that distance. It also sets the item's alpha to the
     * scale squared.
     */
    public static class CarouselZoomAlphaPostLayoutListener extends CarouselZoomPostLayoutListener {
        @Override
        public ItemTransformation transformChild(
                @NonNull View child, float itemPositionToCenterDiff, int orientation
        ) {
            float scale = calculateScale(Math.abs(itemPositionToCenterDiff));
            float dX = 0;
            float dY = 0;
            if (CarouselLayoutManager.VERTICAL == orientation) {
                // Example: a 100-pixel-high item one position off centre has a scale of about
                // 0.59, so dY is 1 × 0.41 × 100 / 2 ≈ 20.5.
                dY = Math.signum(itemPositionToCenterDiff) * (1f - scale) * child.getMeasuredHeight() / 2f;
            } else {
                dX = Math.signum(itemPositionToCenterDiff) * (1f - scale) * child.getMeasuredWidth() / 2f;
            }
            ItemTransformation transformation = new ItemTransformation(scale, scale, dX, dY);
            // Squaring makes items fade faster than they shrink: at scale 0.59 the alpha is about
            // 0.35.
            float alpha = (float) Math.pow(scale, 2);

            child.setAlpha(alpha);
            return transformation;
        }

    }

    // Shrinks items the further they are from the centre of the carousel.
    private static float calculateScale(float x) {
        // Maps a distance x to 2·(1 − 2·atan(|x|+1)/π). For x = 0 the result is 1, for x = 1 it is
        // about 0.59, and it falls toward 0 as x grows without ever reaching it.
        return (float) ((1 - 2 * StrictMath.atan(Math.abs(x) + 1) / Math.PI) * 2);
    }

    /**
     * Binds each language to a title and a flag image. The item count comes from the dialog's
     * list, while binding reads the adapter's own list; init passes the same list to both.
     */
    public class LangAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<LanguageConfig> languages;
        public final Context context;

        public LangAdapter(Context context, List<LanguageConfig> languages) {
            this.context = context;
            this.languages = languages;
        }

        public class LangHolder extends RecyclerView.ViewHolder {
            public TextView title;
            public ImageView image;

            public LangHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.Id.title);
                image = itemView.findViewById(R.Id.image);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new LangHolder(inflater.inflate(R.layout.listitem_content_language, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            LangHolder viewHolder = (LangHolder) holder;
            viewHolder.title.setText(languages.get(position).getTitle());
            // The e-ink setting is read on every bind, and titles are recoloured only when it is
            // on.
            boolean eInk = configProvider2.getValue().isEink();
            if (eInk) {
                viewHolder.title.setTextColor(ContextCompat.getColor(context, ru.calvovel.android.design.R.color.eink_gray_6));
            }
            // The transparent colour id doubles as a no-flag marker: an id with no case, such as
            // "fr", keeps it, and the image is hidden. "en" maps to the GB flag, and es, tr and uz
            // come from the flags module.
            int drawableId = ru.calvovel.android.design.R.color.transparent;
            switch (languages.get(position).getId()) {
                case "ru":
                    drawableId = R.drawable.country_ru;
                    break;
                case "az":
                    drawableId = R.drawable.country_az;
                    break;
                case "de":
                    drawableId = R.drawable.country_de;
                    break;
                case "en":
                    drawableId = R.drawable.country_gb;
                    break;
                case "et":
                    drawableId = R.drawable.country_et;
                    break;
                case "lv":
                    drawableId = R.drawable.country_lv;
                    break;
                case "lt":
                    drawableId = R.drawable.country_lt;
                    break;
                case "pl":
                    drawableId = R.drawable.country_pl;
                    break;
                case "es":
                    drawableId = ru.calvovel.android.flags.R.drawable.ic_flag_es;
                    break;
                case "tr":
                    drawableId = ru.calvovel.android.flags.R.drawable.ic_flag_tr;
                    break;
                case "uz":
                    drawableId = ru.calvovel.android.flags.R.drawable.ic_flag_uz;
                    break;
                default:
                    break;
            }
            viewHolder.image.setVisibility(drawableId == ru.calvovel.android.design.R.color.transparent ? View.GONE : View.VISIBLE);
            // Glide loads the chosen id as a bitmap, cross-fades it in and fits it to the view,
            // with a transparent placeholder in the meantime. The load runs even when the image is
            // hidden.
            Glide.with(context)
                    .asBitmap()
                    .load(drawableId)
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .fitCenter()
                    .placeholder(ru.calvovel.android.design.R.color.transparent)
                    .into(viewHolder.image);
        }

        @Override
        public int getItemCount() {
            return ChooseContentLanguageDialog.this.languages.size();
        }
    }

    /**
     * Implemented by the hosting context and checked in onAttach.
     */
    public interface DialogListener {
        void onLanguageSelect(LanguageConfig language);

        void onCancel(List<LanguageConfig> languages);
    }

    /**
     * languages must be set before build, because new ArrayList<>(null) throws a
     * NullPointerException. The copy gives the Bundle the ArrayList it needs.
     */
    public static class Builder {
        public List<LanguageConfig> languages;

        public Builder setLanguages(List<LanguageConfig> languages) {
            this.languages = languages;
            return this;
        }

        public BaseDialogFragment build() {
            Bundle args = new Bundle();
            args.putParcelableArrayList(ARG_LANGUAGES, new ArrayList<>(languages));

            ChooseContentLanguageDialog dialog = new ChooseContentLanguageDialog();
            // The dialog is not cancelable, so default cancel gestures such as touching outside do
            // not close it.
            dialog.setCancelable(false);
            dialog.setArguments(args);
            return dialog;
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }
}
