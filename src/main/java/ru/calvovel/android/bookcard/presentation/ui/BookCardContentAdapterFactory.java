/*
 * Builds the CompositeAdapter that renders the rows of the book card screen. Invoking the factory
 * reads the view model and image manager from the stored fragment and wraps the internal-only
 * listener interfaces in small forwarding objects. It then registers a long chain of delegate
 * adapters on a CompositeAdapter.Builder and returns the built adapter. Most adapters take the
 * view model directly as their listener, some take the object returned by its getAccept(), and
 * several also take the image manager, so actions from the rows reach the same view model.
 */
package ru.calvovel.android.bookcard.presentation.ui;

import kotlin.jvm.functions.Function0;

import ru.calvovel.android.bookcard.presentation.BookCardViewModel;
import ru.calvovel.android.bookcard.presentation.ui.recycler.about.BookCardAboutBookAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.additionalinfo.AdditionalInfoAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.additionalmaterials.AdditionalMaterialsAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.artlanguage.ArtLanguageAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.arttype.ArtTypeAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.audioserial.AudioSerialEpisodeDelegateAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.authors.AuthorBlockAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.authors.BookCardAuthorAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.button.ButtonDelegateAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.chapters.ChaptersRowAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.clickabletext.ClickableTextRowDelegateAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.collections.CollectionsContainerAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.draft.chapter.DraftChapterDelegateAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.draft.frequency.DraftUpdateFrequencyDelegateAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.draft.releaseprogress.DraftReleasesInfoDelegateAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.draft.subheader.SimpleSubHeaderTextDelegateAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.drugcontentwarning.DrugContentWarningAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.episodes.EpisodesAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.extra.ExtraMetaInfoAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.factoids.BookCardFactoidsAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.header.HeaderAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.infoblock.InfoBlockAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.libraryinfo.LibraryInfoAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.lists.BooksContainerAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.metainfo.MetaInfoAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.minisaleblock.MiniSaleBlockAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.notification.NotificationAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.otherbooks.OtherBooksBlockAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.promoslider.BonusAndPromoContainerAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.promoslider.PromoNextBookAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.promoslider.PromoNextBookItem;
import ru.calvovel.android.bookcard.presentation.ui.recycler.quote.QuotesContainerAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.rating.RatingAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.review.ReviewsContainerAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.sequenceinfo.SequenceInfoAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.sequenceinfo.UpdatedSequenceInfoAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.shimmer.ShimmerHeaderAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.shimmer.ShimmerInfoAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.subscription.SubscriptionRowAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.subtitle.SubTitleRowAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.trialbuttonblock.TrialButtonAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters.WebtoonChapterDelegateAdapter;
import ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters.sorting.SortingByDateDelegateAdapter;
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter;
import ru.calvovel.android.tags.TagsAndGenresDelegateAdapter;

/**
 * Holds only the fragment; every listener and adapter is created inside invoke, so each call
 * returns a new CompositeAdapter and must happen once the fragment can supply its view model and
 * image manager.
 */
public final class BookCardContentAdapterFactory implements Function0 {
    /**
     * Source of the view model, the image manager and the buttonBottomPoint method;
     * AuthorBlockAdapter receives the fragment itself.
     */
    public final BookCardFragment fragment;

    public BookCardContentAdapterFactory(BookCardFragment bookCardFragment) {
        this.fragment = bookCardFragment;
    }

    @Override
    public final Object invoke() {
        BookCardFragment.Companion companion = BookCardFragment.Companion;
        // Fetched once so the three forwarding listeners share one captured reference; the builder
        // chain below calls getViewModel() again for each adapter instead.
        final BookCardViewModel viewModel = this.fragment.getViewModel();
        // The about, rating and promo adapters are internal, so their listener types cannot be
        // implemented by the public view model: these forward to its methods.
        BookCardAboutBookAdapter.Listener aboutBookListener = new BookCardAboutBookAdapter.Listener() {
            @Override
            public void onExpandClick(long bookId, String keyForState) {
                viewModel.onExpandClick(keyForState, bookId);
            }
        };
        // Forwards rating taps unchanged, including whether the rating was chosen in a dialog.
        RatingAdapter.Listener ratingListener = new RatingAdapter.Listener() {
            @Override
            public void onRatingClick(int rating, boolean isFromDialog) {
                viewModel.onRatingClick(rating, isFromDialog);
            }
        };
        // One object serves both promo events: clicks pass the item with a book id, impressions
        // pass only the item, each to its matching view model method.
        PromoNextBookAdapter.PromoItemListener promoItemListener = new PromoNextBookAdapter.PromoItemListener() {
            @Override
            public void onPromoItemClick(PromoNextBookItem promoItem, long bookId) {
                viewModel.onPromoItemClick(promoItem, bookId);
            }

            @Override
            public void onPromoItemShow(PromoNextBookItem promoItem) {
                viewModel.onPromoItemShow(promoItem);
            }
        };
        CompositeAdapter.Builder builder = new CompositeAdapter.Builder().add(new HeaderAdapter(this.fragment.getViewModel(), this.fragment.getViewModel(), this.fragment.getImageManager(), (Function0) new BookCardFragmentContentAdapterClosure2x1(0, this.fragment, BookCardFragment.class, "buttonBottomPoint", "buttonBottomPoint()I", 0))).add(new ShimmerHeaderAdapter((Function0) new BookCardFragmentContentAdapterClosure2x2(0, this.fragment, BookCardFragment.class, "buttonBottomPoint", "buttonBottomPoint()I", 0))).add(new ShimmerInfoAdapter()).add(new InfoBlockAdapter()).add(new ArtTypeAdapter()).add(new MetaInfoAdapter()).add(new BookCardFactoidsAdapter(this.fragment.getViewModel())).add(new AdditionalInfoAdapter()).add(new AdditionalMaterialsAdapter(this.fragment.getViewModel().getAccept())).add(new ReviewsContainerAdapter(this.fragment.getViewModel().getAccept(), this.fragment.getViewModel(), this.fragment.getImageManager())).add(new QuotesContainerAdapter(this.fragment.getViewModel().getAccept(), this.fragment.getViewModel())).add(new BooksContainerAdapter(this.fragment.getImageManager(), this.fragment.getViewModel(), this.fragment.getViewModel())).add(new BookCardAboutBookAdapter(aboutBookListener)).add(new TrialButtonAdapter(this.fragment.getViewModel())).add(new ChaptersRowAdapter(this.fragment.getViewModel())).add(new ExtraMetaInfoAdapter(this.fragment.getViewModel())).add(new SubTitleRowAdapter(this.fragment.getViewModel())).add(new LibraryInfoAdapter(this.fragment.getViewModel().getAccept())).add(new TagsAndGenresDelegateAdapter(this.fragment.getViewModel())).add(new OtherBooksBlockAdapter(this.fragment.getImageManager(), this.fragment.getViewModel())).add(new RatingAdapter(ratingListener)).add(new NotificationAdapter(this.fragment.getViewModel().getAccept())).add(new AuthorBlockAdapter(this.fragment)).add(new BookCardAuthorAdapter(this.fragment.getViewModel())).add(new ArtLanguageAdapter()).add(new ButtonDelegateAdapter(this.fragment.getViewModel())).add(new EpisodesAdapter(this.fragment.getViewModel(), this.fragment.getImageManager(), this.fragment.getViewModel())).add(new SubscriptionRowAdapter()).add(new MiniSaleBlockAdapter(this.fragment.getViewModel())).add(new WebtoonChapterDelegateAdapter(this.fragment.getViewModel())).add(new SequenceInfoAdapter(this.fragment.getViewModel())).add(new UpdatedSequenceInfoAdapter(this.fragment.getViewModel())).add(new BonusAndPromoContainerAdapter(promoItemListener, this.fragment.getViewModel())).add(new CollectionsContainerAdapter(this.fragment.getViewModel(), this.fragment.getImageManager())).add(new SortingByDateDelegateAdapter(new BookCardFragmentContentAdapterClosure2x3(this.fragment)));
        // The same builder continues with the draft, audio serial, clickable text and drug warning
        // adapters. build() produces the result, typed Object because Function0 is used raw.
        return builder.add(new DraftReleasesInfoDelegateAdapter()).add(new AudioSerialEpisodeDelegateAdapter()).add(new DraftChapterDelegateAdapter(this.fragment.getViewModel())).add(new DraftUpdateFrequencyDelegateAdapter()).add(new SimpleSubHeaderTextDelegateAdapter()).add(new ClickableTextRowDelegateAdapter(this.fragment.getViewModel())).add(new DrugContentWarningAdapter(this.fragment.getViewModel())).build();
    }
}
