/*
 * Defines the entries of the left navigation menu, each with a numeric id, title and icon
 * resources, a right-side drawable, two display flags and the fragment class it opens. The
 * overridden getters serve the FragmentClassProvider contract, so menu code can treat entries
 * uniformly and call createFragment to build the screen for the chosen entry. LIVE_TV shares
 * HomeFeedFragment with HOME, so both open the home feed.
 */
package com.tv5.afrique.model.enums;

import androidx.fragment.app.Fragment;

import com.tv5.afrique.R;
import com.tv5.afrique.model.interfaces.FragmentClassProvider;
import com.tv5.afrique.ui.events.EventsFragment;
import com.tv5.afrique.ui.favourite_list.FavouritesListPagesFragment;
import com.tv5.afrique.ui.home_feed.HomeFeedFragment;
import com.tv5.afrique.ui.home_info_feed.HomeInfoFeedFragment;
import com.tv5.afrique.ui.home_video.HomeVideoFragment;
import com.tv5.afrique.ui.my_downloads.MyDownloadsFragment;
import com.tv5.afrique.ui.program_tv.ProgramTVFragment;

public enum LeftMenuItem implements FragmentClassProvider {

    /**
     * Ids run 1 to 8 in declaration order and must match the *_FRAGMENT_ID constants below.
     * MY_DOWNLOADS and FAVOURITES pass an edit drawable as their right view; the others pass the
     * live drawable.
     */
    HOME(1, R.string.menu_item_home, R.drawable.ic_menu_home, R.drawable.ic_nav_live, false, false, HomeFeedFragment.class),
    INFORMATION(2, R.string.menu_item_information, R.drawable.ic_menu_information, R.drawable.ic_nav_live, true, false, HomeInfoFeedFragment.class),
    VIDEOS(3, R.string.menu_item_video, R.drawable.ic_mnu_video, R.drawable.ic_nav_live, true, true, HomeVideoFragment.class),
    GRILLE_TV(4, R.string.menu_grille_tv, R.drawable.ic_mnu_tvgrid, R.drawable.ic_nav_live, true, true, ProgramTVFragment.class),
    LIVE_TV(5, R.string.menu_item_live_tv, R.drawable.ic_menu_live, R.drawable.ic_nav_live, true, true, HomeFeedFragment.class),
    EVENEMENTS(6, R.string.menu_events, R.drawable.ic_mnu_event, R.drawable.ic_nav_live, true, true, EventsFragment.class),
    MY_DOWNLOADS(7, R.string.menu_item_download, R.drawable.ic_menu_download, R.drawable.ic_edit_download, true, false, MyDownloadsFragment.class),
    FAVOURITES(8, R.string.menu_favourites, R.drawable.ic_mnu_favorite, R.drawable.ic_edit_favorite, true, true, FavouritesListPagesFragment.class);


    /**
     * These repeat the entry ids as compile-time constants, which can serve as switch case labels
     * where getId() cannot. A change to an entry's id must be mirrored here.
     */
    public static final int HOME_FRAGMENT_ID = 1;
    public static final int INFORMATION_FRAGMENT_ID = 2;
    public static final int VIDEOS_FRAGMENT_ID = 3;
    public static final int GRILLE_TV_FRAGMENT_ID = 4;
    public static final int LIVE_TV_FRAGMENT_ID = 5;
    public static final int EVENEMENTS_FRAGMENT_ID = 6;
    public static final int MY_DOWNLOADS_RFAGMENT_ID = 7;
    public static final int FAVOURITES_FRAGMENT_ID = 8;


    /**
     * Numeric id returned by getId; it is distinct for each entry.
     */
    private int mId;
    /**
     * Title of the item.
     */
    private int mTitle;
    /**
     * Drawable of the item.
     */
    private int mDrawable;

    /**
     * Right view.
     */
    private int mRightView;

    /**
     * Right view type.
     */
    public enum RightViewType {
        /**
         * Indexes are given explicitly rather than taken from ordinal(), so getIndex stays 0 for
         * VIEW_LIVE and 1 for VIEW_EDIT even if the constants are reordered.
         */
        VIEW_LIVE(0), VIEW_EDIT(1);

        private int mIndex;

        RightViewType(int index) {
            this.mIndex = index;
        }

        public int getIndex() {
            return mIndex;
        }
    }

    /**
     * True if the item should show it's title.
     */
    private boolean mShouldShowTitle;

    /**
     * True if the item should disable itself when no connection.
     */
    private boolean mDisableWhenNoConnection;

    private Class<? extends Fragment> mFragmentClass;

    LeftMenuItem(int id, int title, int drawable, int rightView, boolean shouldShowTitle, boolean disableWhenNoConnection, Class<? extends Fragment> fragmentClass) {
        mId = id;
        mTitle = title;
        mDrawable = drawable;
        mRightView = rightView;
        mShouldShowTitle = shouldShowTitle;
        mDisableWhenNoConnection = disableWhenNoConnection;
        mFragmentClass = fragmentClass;
    }

    @Override
    public int getId() {
        return mId;
    }

    @Override
    public int getTitle() {
        return mTitle;
    }

    public int getDrawable() {
        return mDrawable;
    }

    @Override
    public int getRightView() {
        return mRightView;
    }

    @Override
    public boolean shouldShowTitle() {
        return mShouldShowTitle;
    }

    /**
     * True for VIDEOS, GRILLE_TV, LIVE_TV, EVENEMENTS and FAVOURITES; HOME, INFORMATION and
     * MY_DOWNLOADS return false.
     */
    public boolean disableWhenNoConnection() {
        return mDisableWhenNoConnection;
    }

    @Override
    public Class<? extends Fragment> getFragmentClass() {
        return mFragmentClass;
    }

    /**
     * Builds a new fragment through the static newInstance factory of the entry's class, comparing
     * with equals in turn; for LIVE_TV this yields a HomeFeedFragment. A null class returns null,
     * and a class outside the chain falls back to HomeFeedFragment.
     */
    @Override
    public Fragment createFragment() {
        if (mFragmentClass == null) {
            return null;
        }
        if (mFragmentClass.equals(HomeFeedFragment.class)) {
            return HomeFeedFragment.newInstance();
        } else if (mFragmentClass.equals(HomeInfoFeedFragment.class)) {
            return HomeInfoFeedFragment.newInstance();
        } else if (mFragmentClass.equals(HomeVideoFragment.class)) {
            return HomeVideoFragment.newInstance();
        } else if (mFragmentClass.equals(MyDownloadsFragment.class)) {
            return MyDownloadsFragment.newInstance();
        } else if (mFragmentClass.equals(FavouritesListPagesFragment.class)) {
            return FavouritesListPagesFragment.newInstance();
        } else if (mFragmentClass.equals(EventsFragment.class)) {
            return EventsFragment.newInstance();
        } else if (mFragmentClass.equals(ProgramTVFragment.class)) {
            return ProgramTVFragment.newInstance();
        }

        return HomeFeedFragment.newInstance();
    }

}
