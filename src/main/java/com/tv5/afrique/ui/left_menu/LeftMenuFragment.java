/*
 * Builds the app's side navigation drawer. It is a RecyclerView of expandable menu groups fed by
 * the injected adapter, plus fixed footer rows for settings, FAQ, privacy and web links.
 * Dependencies are injected in onCreate, views are bound in onCreateView, and onActivityCreated
 * wires the list, marks the information and video groups as loading and asks the presenter for
 * hubs and rubrics, which come back through displayInformationHubs and displayVideoRubrics.
 * Connectivity changes update the adapter, dim the web links and trigger a reload. GeoLocManager
 * decides whether the live TV and TV grid entries are present, and clicks either ask the hosting
 * ScreenContainer to swap screens or start a separate activity.
 */
package com.tv5.afrique.ui.left_menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.tv5.afrique.R;
import com.tv5.afrique.helper.NetworkStateHelper;
import com.tv5.afrique.model.Hub;
import com.tv5.afrique.model.VideoRubric;
import com.tv5.afrique.model.WebViewItem;
import com.tv5.afrique.model.enums.LeftMenuItem;
import com.tv5.afrique.model.enums.NetworkState;
import com.tv5.afrique.root.GeoLocManager;
import com.tv5.afrique.root.TV5Application;
import com.tv5.afrique.root.TagManager;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.base.AbstractPresenterFragment;
import com.tv5.afrique.ui.base.BaseMVP;
import com.tv5.afrique.ui.base.NoConnectionDialogFragment;
import com.tv5.afrique.ui.consent.ConsentActivity;
import com.tv5.afrique.ui.faq.FaqActivity;
import com.tv5.afrique.ui.home.HomeActivity;
import com.tv5.afrique.ui.home.ScreenContainer;
import com.tv5.afrique.ui.hub_articles.HubArticlesActivity;
import com.tv5.afrique.ui.live.LiveActivity;
import com.tv5.afrique.ui.magazine.MagazineActivity;
import com.tv5.afrique.ui.settings.SettingsActivity;
import com.tv5.afrique.ui.video_rubric.VideoRubricActivity;
import com.tv5.afrique.ui.web_view.WebViewActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the MVP view for the menu and as the callback target for adapter clicks, group
 * expansion and geolocation validity, so the adapter and GeoLocManager call back into this
 * fragment.
 */
public class LeftMenuFragment extends AbstractPresenterFragment implements LeftMenuMVP.View, LeftMenuItemsAdapter
        .OnLeftMenuClickListener, GroupExpandCollapseListener, GeoLocManager.Listener {

    /**
     * Loads hubs and rubrics on request; the results return through displayInformationHubs and
     * displayVideoRubrics.
     */
    @Inject
    LeftMenuMVP.Presenter mPresenter;

    @Inject
    LeftMenuItemsAdapter mLeftMenuItemsAdapter;

    @Inject
    List<MenuItemGroup> mItemGroups;

    @Inject
    GeoLocManager mGeoLocManager;

    @Inject
    TagManager mTagManager;

    @Inject
    ATI ati;

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view.
     */
    private
    @Nullable
    ViewHolder mViewHolder;

    /**
     * Shared handler for the footer rows, dispatching on view id. When online, each web link logs
     * a TagManager event and opens its URL in WebViewActivity. When offline, only the privacy row
     * still reacts, and the other rows do nothing.
     */
    private View.OnClickListener mOnWebViewItemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (isConnected()) {
                switch (v.getId()) {
                    case R.id.twitter:
                        mTagManager.onFollowedTv5Monde("twitter");
                        WebViewActivity.startActivity(getContext(), new WebViewItem(getString(R.string
                                .twitter), getString(R.string.tv5_twitter_url)));
                        break;
                    case R.id.facebook:
                        mTagManager.onFollowedTv5Monde("facebook");
                        WebViewActivity.startActivity(getContext(), new WebViewItem(getString(R.string
                                .facebook), getString(R.string.tv5_facebook_url)));
                        break;
                    case R.id.contact:
                        mTagManager.onVisitedPage(TagManager.VisitedPage.CONTACT);
                        WebViewActivity.startActivity(
                                getContext(),
                                new WebViewItem(
                                        getString(R.string.menu_item_contact),
                                        getString(R.string.tv5_contact_url)));
                        break;
                    case R.id.legal_mentions:
                        mTagManager.onVisitedPage(TagManager.VisitedPage.LEGAL_MENTIONS);
                        WebViewActivity.startActivity(
                                getContext(),
                                new WebViewItem(
                                        getString(R.string.menu_item_legal_notices),
                                        getString(R.string.tv5_legal_mentions_url)));
                        break;
                    case R.id.tv5_monde_universe:
                        mTagManager.onVisitedPage(TagManager.VisitedPage.TV5_MONDE_UNIVERSE);
                        WebViewActivity.startActivity(
                                getContext(),
                                new WebViewItem(
                                        getString(R.string.menu_item_tv5monde_univers),
                                        getString(R.string.tv5_monde_universe_url)));
                        // The universe link also reports to the ATI tracker, on top of the
                        // TagManager event sent just above.
                        ati.sendUniversTV5Monde();

                        break;
                    case R.id.privacy:

                        // Privacy opens the consent screen instead of a web page and sends no
                        // TagManager event.
                        ConsentActivity.startActivity(getContext(), false);
                        break;
                }
            } else if (v.getId() == R.id.privacy) {
                ConsentActivity.startActivity(getContext(), false);
            }
        }
    };

    public static Fragment newInstance() {
        return new LeftMenuFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must finish here, before onCreateView and onActivityCreated use the adapter,
        // presenter and listeners it fills in.
        DaggerLeftMenuComponent
                .builder()
                .applicationComponent(TV5Application.getComponent())
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View v = inflater.inflate(R.layout.left_menu_fragment, container, false);
        // The holder must exist before setupMenuClickListeners, which reads its views.
        this.mViewHolder = new ViewHolder(v);

        setupMenuClickListeners();

        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewHolder.mMenuItems.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                false));
        mViewHolder.mMenuItems.setAdapter(mLeftMenuItemsAdapter);
        // With nested scrolling off, the list moves with its scrolling parent instead of scrolling
        // on its own.
        mViewHolder.mMenuItems.setNestedScrollingEnabled(false);
        // Both data-backed groups are marked loading before reloadData asks the presenter; the
        // display callbacks later hand them their sublists.
        mLeftMenuItemsAdapter.setLoading(LeftMenuItem.INFORMATION);
        mLeftMenuItemsAdapter.setLoading(LeftMenuItem.VIDEOS);
        mLeftMenuItemsAdapter.setOnLeftMenuClickListener(this);
        // The adapter reports taps on unavailable items here, and onUnavailableItemClick then
        // shows the no-connection dialog.
        mLeftMenuItemsAdapter.setOnUnavailableItemListener(this);
        mLeftMenuItemsAdapter.setOnGroupExpandCollapseListener(this);

        reloadData();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The network state is read again on every resume so the adapter and dimmed links match
        // the current connection when the menu returns.
        boolean connected = NetworkStateHelper.getCurrentNetworkState(getContext()).isConnected();
        if (mLeftMenuItemsAdapter != null) {
            mLeftMenuItemsAdapter.setConnected(connected);
        }

        manageOnlineItemsAppearance(connected);

        // The listener is added on each resume and removed in onStop. The current validity is
        // applied right away, so the entries are correct without waiting for a callback.
        mGeoLocManager.addListener(this);
        // set up items according to geo localisation
        displayGeoLocDependItems(mGeoLocManager.isLocationValid());

        // A pending navigation request is carried out by posting to the list, which defers it
        // until work already queued on the UI thread has run. MY_DOWNLOADS goes through the normal
        // item click and SETTINGS opens settings. The request is cleared afterwards so it runs
        // only once.
        if (null != mNextScreen && null != mViewHolder && null != mViewHolder.mMenuItems) {
            mViewHolder.mMenuItems.post(new Runnable() {
                @Override
                public void run() {
                    if (NextScreen.MY_DOWNLOADS == mNextScreen) {
                        onLeftMenuItemClick(LeftMenuItem.MY_DOWNLOADS);
                    } else if (NextScreen.SETTINGS == mNextScreen) {
                        goToSettings();
                    }
                    mNextScreen = null;
                }
            });
        }
    }

    @Override
    public void onStop() {
        mGeoLocManager.removeListener(this);
        super.onStop();
    }

    /**
     * Two independent requests, each filling one group when its result arrives.
     */
    private void reloadData() {
        mPresenter.loadInformationHubs();
        mPresenter.loadVideoRubrics();
    }

    private void setupMenuClickListeners() {

        mViewHolder.mSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToSettings();
            }
        });
        mViewHolder.mFaq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FaqActivity.startActivity(getContext());
                closeMenu();
            }
        });
        mViewHolder.mTv5MondeUniverse.setOnClickListener(mOnWebViewItemClickListener);
        mViewHolder.mPrivacy.setOnClickListener(mOnWebViewItemClickListener);
        mViewHolder.mLegalMentions.setOnClickListener(mOnWebViewItemClickListener);
        mViewHolder.mContact.setOnClickListener(mOnWebViewItemClickListener);
        mViewHolder.mFacebook.setOnClickListener(mOnWebViewItemClickListener);
        mViewHolder.mTwitter.setOnClickListener(mOnWebViewItemClickListener);
    }

    /**
     * Does nothing when the host activity is not a ScreenContainer.
     */
    private void closeMenu() {
        if (getActivity() instanceof ScreenContainer) {
            ((ScreenContainer) getActivity()).closeDrawerMenu();
        }
    }

    /**
     * Used by the settings row and by a pending SETTINGS request in onResume, and always closes
     * the drawer after starting the activity.
     */
    public void goToSettings() {
        SettingsActivity.startActivity(getContext());
        closeMenu();
    }

    @Override
    public void displayInformationHubs(List<Hub> hubs) {
        // Gives the presenter's hubs to the INFORMATION group that onActivityCreated marked as
        // loading.
        mLeftMenuItemsAdapter.setSubList(LeftMenuItem.INFORMATION, hubs);
    }

    @Override
    public void displayVideoRubrics(List<VideoRubric> rubrics) {
        mLeftMenuItemsAdapter.setSubList(LeftMenuItem.VIDEOS, rubrics);
    }

    /**
     * LIVE_TV starts LiveActivity directly, with the current program id from HomeActivity or 0
     * under any other host; for example, from a non-Home host it opens with id 0. Every other item
     * goes to the host's replaceScreen, and nothing happens if the host is not a ScreenContainer.
     */
    @Override
    public void onLeftMenuItemClick(LeftMenuItem item) {
        if (item == LeftMenuItem.LIVE_TV) {
            int id = 0;
            if (getActivity() instanceof HomeActivity) {
                id = ((HomeActivity) getActivity()).getCurrentProgramId();
            }
            LiveActivity.startActivity(getContext(), id);
        } else if (getActivity() instanceof ScreenContainer) {
            ((ScreenContainer) getActivity()).replaceScreen(item);
        }
    }

    /**
     * The drawer is closed first, then the rubric screen starts whether or not a ScreenContainer
     * hosts this fragment.
     */
    @Override
    public void onVideoRubricClick(VideoRubric rubric) {
        if (getActivity() instanceof ScreenContainer) {
            ((ScreenContainer) getActivity()).closeDrawerMenu();
        }
        VideoRubricActivity.startActivity(getContext(), rubric);
    }

    @Override
    public void onInformationHubClick(Hub hub) {
        if (getActivity() instanceof ScreenContainer) {
            ((ScreenContainer) getActivity()).closeDrawerMenu();
        }
        // A hub whose title exactly equals the localized news label opens the magazine in TV news
        // mode, and every other hub opens its article list. The check is plain string equality, so
        // any difference in case or spacing falls through to the hub list.
        if (getString(R.string.menu_item_news).equals(hub.getTitle())) {
            MagazineActivity.startAsTvNews(getContext());
        } else {
            HubArticlesActivity.startActivity(getContext(), hub);
        }
    }

    @Override
    public void onUnavailableItemClick() {
        NoConnectionDialogFragment.newInstance().show(getChildFragmentManager(), "NoConnectionDialogFragment");
    }

    @Override
    public void onConnectivityChange(NetworkState oldState, NetworkState newState) {
        // The adapter and link dimming follow the new state. A reload happens whenever the new
        // state is connected, whatever the old one was, so going offline keeps the hubs and
        // rubrics already shown.
        super.onConnectivityChange(oldState, newState);
        if (null != mLeftMenuItemsAdapter) {
            mLeftMenuItemsAdapter.setConnected(newState.isConnected());
        }

        manageOnlineItemsAppearance(newState.isConnected());

        if (newState.isConnected()) {
            reloadData();
        }
    }

    @Override
    public BaseMVP.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public BaseMVP.View getMVPView() {
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped here so the fragment does not keep references to views that no longer exist.
        this.mViewHolder = null;
    }

    @Override
    public void onGroupExpanded(ExpandableGroup group) {
        // Each time a group opens, the adapter is asked to toggle every other group.
        mLeftMenuItemsAdapter.toggleOthers(group);
    }

    @Override
    public void onGroupCollapsed(ExpandableGroup group) {
        // not used
    }

    @Override
    public void onGeoLocIsValid(boolean isValid) {
        displayGeoLocDependItems(isValid);
    }

    /**
     * Live TV and the TV grid appear only while the location is valid and are always added or
     * removed together.
     */
    private void displayGeoLocDependItems(boolean isValid) {
        displayGeoLocDependItem(isValid, LeftMenuItem.LIVE_TV);
        displayGeoLocDependItem(isValid, LeftMenuItem.GRILLE_TV);
    }

    /**
     * Adding needs a Context and removing does not; both are delegated to the adapter.
     */
    private void displayGeoLocDependItem(boolean display, LeftMenuItem item) {
        if (display) {
            mLeftMenuItemsAdapter.addItem(getContext(), item);
        } else {
            mLeftMenuItemsAdapter.removeItem(item);
        }
    }

    /**
     * The five web links drop to 20% opacity offline and return to full opacity online. They stay
     * clickable, but the shared listener ignores them while offline, and privacy, settings and FAQ
     * keep their opacity.
     */
    private void manageOnlineItemsAppearance(boolean connected) {
        mViewHolder.mTv5MondeUniverse.setAlpha(connected ? 1 : 0.2f);
        mViewHolder.mLegalMentions.setAlpha(connected ? 1 : 0.2f);
        mViewHolder.mContact.setAlpha(connected ? 1 : 0.2f);
        mViewHolder.mFacebook.setAlpha(connected ? 1 : 0.2f);
        mViewHolder.mTwitter.setAlpha(connected ? 1 : 0.2f);
    }

    /**
     * Looks up the layout's views once per inflation so later code can read them without repeated
     * searches.
     */
    private static class ViewHolder {

        RecyclerView mMenuItems;

        View mSettings;

        View mFaq;

        View mTv5MondeUniverse;

        View mPrivacy;

        View mLegalMentions;

        View mContact;

        View mFacebook;

        View mTwitter;

        ViewHolder(View v) {
            mMenuItems = v.findViewById(R.id.menu_items);
            mSettings = v.findViewById(R.id.settings);
            mFaq = v.findViewById(R.id.faq);
            mTv5MondeUniverse = v.findViewById(R.id.tv5_monde_universe);
            mPrivacy = v.findViewById(R.id.privacy);
            mLegalMentions = v.findViewById(R.id.legal_mentions);
            mContact = v.findViewById(R.id.contact);
            mFacebook = v.findViewById(R.id.facebook);
            mTwitter = v.findViewById(R.id.twitter);
        }

    }

}
