/*
 * Shows one tab of saved favourites, filtered by a list of FavouriteType, and acts as the MVP view
 * for the injected presenter. newInstance stores the types in the arguments, and onCreate injects
 * dependencies and reads them back. onActivityCreated sets the empty-state text and wires the
 * recycler view to the adapter, and onResume hands the types to the presenter. The presenter then
 * calls back into loadItems, the open* navigation methods and the delete-confirmation panel. The
 * delete flow keeps a confirmation callback between showDeleteConfirmation and the confirm or
 * cancel button. The host activity must implement MultipleSelectionToolbarContainer, because the
 * toolbar methods cast getActivity() to it.
 */
package com.tv5.afrique.ui.favourite_list;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tv5.afrique.R;
import com.tv5.afrique.http.model.FavouriteEntry;
import com.tv5.afrique.http.model.FavouriteType;
import com.tv5.afrique.model.Article;
import com.tv5.afrique.model.enums.ArticleType;
import com.tv5.afrique.model.interfaces.MultipleSelectionToolbarContainer;
import com.tv5.afrique.root.TV5Application;
import com.tv5.afrique.root.async.ConfirmationCallback;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.article_detail.ArticleDetailActivity;
import com.tv5.afrique.ui.base.AbstractPresenterFragment;
import com.tv5.afrique.ui.base.BaseMVP;
import com.tv5.afrique.ui.base.NoConnectionDialogFragment;
import com.tv5.afrique.ui.favourite.DaggerFavouriteComponent;
import com.tv5.afrique.ui.magazine.MagazineActivity;
import com.tv5.afrique.ui.movie.MovieActivity;
import com.tv5.afrique.ui.video_series.VideoSeriesActivity;
import com.tv5.afrique.ui.web_view.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FavouritesListFragment extends AbstractPresenterFragment implements FavouritesListMVP.View {

    /**
     * Argument key under which newInstance stores the types and onCreate reads them back.
     */
    public static final String TYPES = "types";
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_items_container)
    View noItemsContainer;
    @BindView(R.id.no_items_image)
    ImageView notItemsImage;
    @BindView(R.id.no_items_text)
    TextView noItemsText;
    @BindView(R.id.delete_confirmation_container)
    View deleteConfirmContainer;

    @Inject
    FavouritesListMVP.Presenter mPresenter;
    @Inject
    FavouriteAdapter mFavouriteAdapter;
    @Inject
    ATI ati;

    /**
     * Read from the arguments in onCreate, then used by initView for the empty text and passed to
     * the presenter on every onResume.
     */
    private List<FavouriteType> favouriteTypes;
    /**
     * Set by showDeleteConfirmation. Cancel clears it. Confirm runs it but leaves it in place.
     */
    private ConfirmationCallback deleteConfirmationCallback;


    /**
     * The types are copied into an ArrayList<Parcelable> because putParcelableArrayList needs that
     * type, so FavouriteType values travel as Parcelables.
     */
    public static FavouritesListFragment newInstance(List<FavouriteType> types) {
        FavouritesListFragment homeFragment = new FavouritesListFragment();

        Bundle bundle = new Bundle();

        bundle.putParcelableArrayList(TYPES, new ArrayList<Parcelable>(types));
        homeFragment.setArguments(bundle);

        return homeFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before the ati call below and before any callback that uses the
        // presenter or the adapter.
        DaggerFavouriteComponent
                .builder()
                .applicationComponent(TV5Application.getComponent())
                .build()
                .inject(this);

        // Requires the arguments set by newInstance; favouriteTypes is later used without a null
        // check in initView and onResume.
        favouriteTypes = getArguments().getParcelableArrayList(TYPES);

        // Only the first type decides the analytics flag. A list from getVideoTypes whose first
        // entry reports isVideo gives true, and a null or empty list gives false.
        boolean isVideo = favouriteTypes != null && !favouriteTypes.isEmpty() && favouriteTypes.get(0).isVideo();
        ati.sendFavourites(isVideo);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.favourites_list_fragment, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * If either article type is present, the article empty text is used; any other list, including
     * one with no article types at all, gets the videos text.
     */
    private void initView() {

        if (favouriteTypes.contains(FavouriteType.ARTICLE) || favouriteTypes.contains(FavouriteType.ARTICLE_AFP)) {
            noItemsText.setText(R.string.no_articles);
        } else {
            noItemsText.setText(R.string.no_videos);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView has bound the views with ButterKnife, so the bound fields are
        // non-null here.
        initView();
        setUpRecyclerView();
    }

    private void setUpRecyclerView() {
        recyclerView.setAdapter(mFavouriteAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.favourites_adapter_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Item events from the adapter go straight to the presenter, which implements the
        // adapter's listener interface.
        mFavouriteAdapter.setListener(mPresenter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the presenter gets the types again each
        // time the fragment comes back to the foreground.
        mPresenter.start(favouriteTypes);
    }

    @Override
    public void loadItems(List<FavouriteListItem> items) {
        // The presenter may call back after the fragment has left its activity; in that case
        // nothing is touched.
        if (getActivity() == null) {
            return;
        }

        // A null or empty list shows the empty container and leaves the adapter's previous items
        // untouched but hidden. For example, three items are set on the adapter and the list is
        // shown.
        if (items != null && !items.isEmpty()) {
            mFavouriteAdapter.setItems(items);
            recyclerView.setVisibility(View.VISIBLE);
            noItemsContainer.setVisibility(View.GONE);
        } else {
            noItemsContainer.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.delete_cancel_button)
    public void cancelConfirmButtonClicked() {

        // Cancel restores the activity toolbar, hides the panel and drops the callback, so a later
        // confirm click has nothing to run.
        restoreToolbar();
        deleteConfirmContainer.setVisibility(View.GONE);
        deleteConfirmationCallback = null;
    }

    @OnClick(R.id.delete_confirm_button)
    public void deleteConfirmButtonClicked() {
        // The panel is hidden first. The stored callback is then run, and the presenter decides
        // what happens next.
        deleteConfirmContainer.setVisibility(View.GONE);

        if (deleteConfirmationCallback != null) {
            deleteConfirmationCallback.confirmed();
        }
    }

    @Override
    public void openArticleDetails(String articleId) {
        if (getActivity() == null) {
            return;
        }

        ArticleDetailActivity.startActivity(getActivity(), articleId);
    }

    @Override
    public void openVideoMagazine(String magazineId) {
        if (getActivity() == null) {
            return;
        }

        MagazineActivity.startActivity(getActivity(), magazineId);
    }

    @Override
    public void openVideoSeries(String videoSeriesId) {
        if (getActivity() == null) {
            return;
        }

        VideoSeriesActivity.startActivity(getActivity(), videoSeriesId);
    }

    @Override
    public void openVideoMovie(String videoMovieId) {
        if (getActivity() == null) {
            return;
        }

        MovieActivity.startActivity(getActivity(), videoMovieId);
    }

    @Override
    public void openArticleAFP(String articleId) {
        if (getActivity() == null) {
            return;
        }

        // AFP articles open in the web view through an Article that carries only the AFP type and
        // the id.
        Article article = new Article();
        article.setType(ArticleType.AFP);
        article.setId(articleId);

        WebViewActivity.startActivity(getActivity(), article);
    }

    @Override
    public void openTvNews() {
        // Unlike the other open* methods, there is no activity check here, and getContext() is
        // passed instead.
        MagazineActivity.startAsTvNews(getContext());
    }

    /**
     * Called by the pager fragment when selection mode starts. The adapter is checked for null
     * because this can be reached before injection has filled it.
     */
    public void showDeleteCheckboxes() {

        if (mFavouriteAdapter != null) {
            mFavouriteAdapter.showDeleteCheckboxes();
        }

        mPresenter.multiSelectionEnabled();
    }

    @Override
    public void hideDeleteCheckboxes() {
        if (mFavouriteAdapter != null) {
            mFavouriteAdapter.hideDeleteCheckboxes();
        }

        mPresenter.multiSelectionDisabled();
    }


    /**
     * Only forwards to the presenter, which may answer through showDeleteConfirmation.
     */
    public void deleteItemsTriggered() {
        mPresenter.deleteActionTriggered();
    }

    @Override
    public void showDeleteConfirmation(ConfirmationCallback confirmationCallback) {
        // The callback is stored before the panel is shown, so the confirm button always finds the
        // matching callback.
        this.deleteConfirmationCallback = confirmationCallback;
        deleteConfirmContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public List<FavouriteEntry> getSelectedItems() {
        // The selection lives in the adapter; the presenter reads it through this method.
        return mFavouriteAdapter.getSelectedItems();
    }

    @Override
    public void hideSelectionAndToolbar() {
        // Leaves selection mode in both the adapter and the presenter, then puts the normal
        // toolbar back.
        hideDeleteCheckboxes();
        restoreToolbar();
    }


    /**
     * Throws ClassCastException if the host activity does not implement
     * MultipleSelectionToolbarContainer.
     */
    private void restoreToolbar() {
        ((MultipleSelectionToolbarContainer) getActivity()).displayToolbar();
    }

    @Override
    public void updateSelectedCountInToolbar() {
        if (mFavouriteAdapter == null) {
            return;
        }
        // The count comes from the adapter's current selection; with three rows checked, the
        // toolbar is told 3.
        int numberOfSelectedItems = mFavouriteAdapter.getSelectedItems().size();
        ((MultipleSelectionToolbarContainer) getActivity()).updateSelectedItemsNumber(numberOfSelectedItems);
    }

    @Override
    public void showNoConnectionPopup() {
        NoConnectionDialogFragment requestFragment = NoConnectionDialogFragment.newInstance();
        // Shown through the child fragment manager under a fixed tag.
        requestFragment.show(getChildFragmentManager(), "NoConnectionDialogFragment");
    }

    @Override
    public BaseMVP.Presenter getPresenter() {
        // Exposes the injected presenter to the base class.
        return mPresenter;
    }

    @Override
    public BaseMVP.View getMVPView() {
        return this;
    }

}
