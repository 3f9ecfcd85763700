/*
 * Hosts a child fragment beneath a collapsing header with a toolbar, title, subtitle and optional
 * backdrop image. The newInstance methods pack the title, subtitle, icon, child class name and the
 * child's own arguments into the argument bundle. onCreateView reads them back, calls setupViews
 * to bind the header, then reuses or reflectively creates the child and places it in the
 * container. The app bar offset fades the subtitle, and after the first layout the subtitle is
 * pushed below the title; onConfigurationChanged relies on appBarLayout having been set by
 * setupViews.
 */
package ru.calvovel.android.ui.fragments;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Collections;
import java.util.List;

import app.ui.dradero.FragmentNavClickListener;
import ru.calvovel.android.audio.R;
import ru.calvovel.android.collections.domain.models.CollectionItem;
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment;
import ru.calvovel.android.commons.extensions.StringExtensionsKt;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.analytic.SourceInternalHistory;
import ru.calvovel.android.core.models.collection.CollectionUrl;
import ru.calvovel.android.core.models.domain.LocalListContentType;
import ru.calvovel.android.ui.fragments.booklists.homepage.BooksListFragment;
import ru.calvovel.android.ui.fragments.booksequencelist.BookSequenceListFragment;
import ru.calvovel.android.utils.UiUtils;

public class HeaderPlaceholderFragment extends FullScreenPlaceholderFragment implements AppBarLayout.OnOffsetChangedListener {
    public Toolbar toolbar;
    public AppBarLayout appBarLayout;
    public TextView titleView;
    public TextView subtitleView;

    /**
     * Builds a collection screen whose child is BooksListFragment. Its bundle starts from
     * BookSequenceListFragment's arguments and adds the popularity-sorted art list URL, a
     * collection content type, and the cover URL under BACKGROUND_TAG, which onCreateView loads as
     * the backdrop. The subtitle is the plural resource's form for the art count, with that count
     * formatted into it.
     */
    public static HeaderPlaceholderFragment newInstance(CollectionItem section, Resources resources, SourceInternal sourceInternal) {
        long collectionId = section.getId();
        CollectionUrl collectionUrl = new CollectionUrl(collectionId);
        Bundle bundle = BookSequenceListFragment.getArguments(section.getId(), new SourceInternalHistory(sourceInternal, null));

        bundle.putString("ARG_NAME_LIST_BOOK_ITEM", null);
        bundle.putParcelable("ARG_URL_LIST_BOOK_ITEM", StringExtensionsKt.toCommonArtsUrl(
                collectionUrl.getArtListSortedByPopularUrl(), Collections.emptyList()));
        bundle.putParcelable("ARG_CONTENT_TYPE_FOUNDATION_LIST_BOOK_ITEM",
                new LocalListContentType.CollectionArts(collectionId));
        bundle.putString("BACKGROUND_TAG", section.getCoverUrl());

        Integer iconId = R.drawable.ic_ab_back_onblack;
        String title = section.getName();
        String subtitle = resources.getQuantityString(R.plurals.book_sequence, section.getArtsCount(), section.getArtsCount());
        return newInstance(BooksListFragment.class, bundle, iconId, title, subtitle);
    }

    /**
     * The icon and extras keys are written only when non-null; setupViews falls back to the plain
     * back icon when no icon was given.
     */
    public static HeaderPlaceholderFragment newInstance(Class<? extends Fragment> innerDialogClass, @Nullable Bundle extras, @Nullable Integer iconId, String title, String subtitle) {
        HeaderPlaceholderFragment res = new HeaderPlaceholderFragment();
        Bundle args = new Bundle();
        if (iconId != null) {
            args.putInt("FullScreenPlaceholder.extras.iconId", iconId);
        }
        args.putString("FullScreenPlaceholder.extras.title", title);
        args.putString("FullScreenPlaceholder.extras.subtitle", subtitle);
        args.putString("FullScreenPlaceholder.extras.innerClassName", innerDialogClass.getName());
        if (extras != null) {
            args.putBundle("FullScreenPlaceholder.extras.innerExtras", extras);
        }
        res.setArguments(args);
        return res;
    }

    @Override
    public View getParentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(ru.calvovel.android.R.layout.fragment_headerscreen_placeholder, container, false);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean isPortait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
        appBarLayout.setExpanded(isPortait);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View res = inflater.inflate(ru.calvovel.android.R.layout.fragment_headerscreen_placeholder, container, false);
        Bundle args = getArguments();

        setupViews(args, res);

        Bundle extras = args.getBundle("FullScreenPlaceholder.extras.innerExtras");

        String innerClassName = args.getString("FullScreenPlaceholder.extras.innerClassName");


        // Without a class name there is nothing to instantiate, so view creation stops with an
        // exception.
        if (innerClassName == null) {
            throw new IllegalArgumentException("missing title argument");
        }

        // After recreation the child fragment manager has already restored the earlier child, so
        // it is looked up by class name first; creating a new one would replace it and discard its
        // restored state.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        Fragment innerFragment = null;


        try {
            for (Fragment fr : fragments) {
                if (fr.getClass().getName().equals(innerClassName)) {
                    innerFragment = fr;
                    break;
                }
            }

            if (innerFragment == null) {
                // The child class needs a public no-argument constructor; any reflective failure,
                // such as a missing class or constructor, is rethrown below as a RuntimeException.
                innerFragment = (Fragment) Class.forName(innerClassName).getConstructor().newInstance();
                if (extras != null) {
                    innerFragment.setArguments(extras);
                }
                getChildFragmentManager().beginTransaction()
                        .replace(ru.calvovel.android.R.ViewIds.fragment_container, innerFragment)
                        .commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }

        // The collection newInstance puts the cover URL here; Glide cross-fades it into the
        // backdrop and shows the pattern drawable until it loads.
        if (extras != null && extras.containsKey("BACKGROUND_TAG")) {

            Glide.with(getContext())
                    .load(extras.getString("BACKGROUND_TAG", ""))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .fitCenter()
                    .placeholder(ru.calvovel.android.R.drawable.pattern)
                    .into((ImageView) res.findViewById(ru.calvovel.android.R.ViewIds.main_backdrop));
        }

        return res;
    }

    @Override
    public void setupViews(Bundle args, View res) {

        toolbar = (Toolbar) res.findViewById(ru.calvovel.android.R.ViewIds.toolbar);
        // top and bottom capture the app bar of a previous view before the field is overwritten;
        // both stay 0 on the first call.
        int top = 0;
        int bottom = 0;
        if (appBarLayout != null) {
            top = appBarLayout.getTop();
            bottom = appBarLayout.getBottom();
        }
        appBarLayout = (AppBarLayout) res.findViewById(ru.calvovel.android.R.ViewIds.appbar);
        titleView = (TextView) res.findViewById(ru.calvovel.android.R.ViewIds.title);
        subtitleView = (TextView) res.findViewById(ru.calvovel.android.R.ViewIds.subtitle);

        titleView.setText(args.getString("FullScreenPlaceholder.extras.title"));
        subtitleView.setText(args.getString("FullScreenPlaceholder.extras.subtitle"));


        // The drawable is rotated according to the locale_mirror_flip integer resource.
        int iconId = args.getInt("FullScreenPlaceholder.extras.iconId", R.drawable.ic_ab_back);
        Drawable drawable = UiUtils.getRotateDrawable(getContext(), iconId, getResources().getInteger(R.integer.locale_mirror_flip));
        toolbar.setNavigationIcon(drawable);
        toolbar.setNavigationOnClickListener(new FragmentNavClickListener(this, 5));

        // A zero edge means there are no earlier bounds to carry over, so the header starts
        // expanded in portrait and collapsed otherwise; else the previous bounds are copied and
        // the header starts collapsed.
        if (top == 0 || bottom == 0) {
            int orientation = getContext().getResources().getConfiguration().orientation;
            boolean isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT;
            appBarLayout.setExpanded(isPortrait);
        } else {
            appBarLayout.setTop(top);
            appBarLayout.setBottom(bottom);
            appBarLayout.setExpanded(false);

        }
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // percentage is how far the header has collapsed. With a range of 200 and an offset of
        // -150 it is 0.75, so the subtitle gets alpha 0.25 and is hidden; at -100 it is 0.5,
        // giving alpha 0.5 and staying visible.
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;

        // With a zero scroll range and a zero offset the ratio is NaN, both comparisons are false,
        // and the subtitle is left as it was.
        if (percentage >= 0.7) {
            subtitleView.setAlpha(1 - percentage);
            subtitleView.setVisibility(View.INVISIBLE);
        } else if (percentage < 0.7) {
            subtitleView.setAlpha(1 - percentage);
            subtitleView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView title = view.findViewById(ru.calvovel.android.R.ViewIds.title);
        ViewTreeObserver viewTreeObserver = title.getViewTreeObserver();
        HeaderPlaceholderFragment fr = this;
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener can fire after the fragment is detached, so resources are read only
                // while it is added and has a context.
                if (fr.isAdded() && fr.getContext() != null) {
                    TextView subtitle = view.findViewById(ru.calvovel.android.R.ViewIds.subtitle);
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) subtitle.getLayoutParams();
                    int additionTop = (int) fr.getResources().getDimension(ru.calvovel.android.R.dimen.subtitle_additional_margin_top);
                    // Places the subtitle just below the title: a 48 px title with an 8 px extra
                    // margin gives a top margin of 56 px.
                    lp.topMargin = additionTop + title.getHeight();
                    subtitle.setLayoutParams(lp);

                    ViewTreeObserver obs = title.getViewTreeObserver();
                    // Removed after one successful pass so the margin is not recomputed on every
                    // layout; if the fragment was not added, the listener stays and tries again on
                    // the next layout.
                    obs.removeOnGlobalLayoutListener(this);

                }
            }
        });
    }
}
