/*
 * Two-page pager of favourites, with videos at position 0 and articles at position 1, each page a
 * FavouritesListFragment built with that page's types. As a SelectableItemsContainer, it routes
 * the selection-mode and delete commands to the fragment on the current page. It finds that
 * fragment through the adapter's registry of instantiated pages and hides the tab bar while
 * selection is active.
 */
package com.tv5.afrique.ui.favourite_list;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.tv5.afrique.R;
import com.tv5.afrique.http.model.FavouriteType;
import com.tv5.afrique.model.interfaces.SelectableItemsContainer;
import com.tv5.afrique.root.TV5Application;
import com.tv5.afrique.ui.base.BaseFragment;
import com.tv5.afrique.ui.favourite.DaggerFavouriteComponent;

public class FavouritesListPagesFragment extends BaseFragment implements SelectableItemsContainer {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;

    /**
     * Rebuilt each time the view is created; the commands below depend on it.
     */
    private FragmentAdapter fragmentAdapter;

    public static FavouritesListPagesFragment newInstance() {
        FavouritesListPagesFragment homeFragment = new FavouritesListPagesFragment();
        return homeFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built the same way as in the list fragment, from the application component.
        DaggerFavouriteComponent
                .builder()
                .applicationComponent(TV5Application.getComponent())
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.favourites_pager_fragment, container, false);
        ButterKnife.bind(this, view);

        initView();

        return view;
    }

    private void initView() {
        // The child fragment manager nests the page fragments under this fragment, so they are
        // saved and restored with it.
        fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), getActivity());
        viewPager.setAdapter(fragmentAdapter);
        // A limit equal to the page count (2) keeps both pages alive, so neither one is destroyed
        // and dropped from the registry while switching tabs.
        viewPager.setOffscreenPageLimit(fragmentAdapter.getCount());
    }

    @Override
    public void enableMultiSelection() {
        tabLayout.setVisibility(View.GONE);
        // Expects the current page to be registered; getRegisteredFragment returns null for a
        // position that has not been instantiated.
        fragmentAdapter.getRegisteredFragment(viewPager.getCurrentItem()).showDeleteCheckboxes();
    }

    @Override
    public void disableMultiSelection() {
        tabLayout.setVisibility(View.VISIBLE);
        fragmentAdapter.getRegisteredFragment(viewPager.getCurrentItem()).hideDeleteCheckboxes();
    }

    @Override
    public void onActionItemClicked() {
        fragmentAdapter.getRegisteredFragment(viewPager.getCurrentItem()).deleteItemsTriggered();
    }

    public static class FragmentAdapter extends FragmentStatePagerAdapter {

        private final Context context;

        /**
         * These positions fix the tab order and must match the cases in getItem and getPageTitle.
         */
        private static final int POS_VIDEOS = 0;
        private static final int POS_ARTICLES = 1;
        /**
         * Maps each position to its live fragment. It is filled in instantiateItem and cleared in
         * destroyItem.
         */
        private final SparseArray<FavouritesListFragment> registeredFragments = new SparseArray<>();

        public FragmentAdapter(FragmentManager supportFragmentManager, Context context) {
            super(supportFragmentManager);
            this.context = context;
        }

        @Override
        public FavouritesListFragment getItem(int position) {
            switch (position) {
                case POS_VIDEOS:
                    return FavouritesListFragment.newInstance(FavouriteType.getVideoTypes());

                case POS_ARTICLES:
                    return FavouritesListFragment.newInstance(FavouriteType.getArticleTypes());

            }
            // Positions outside 0 and 1 fall through to null; getCount keeps the pager within
            // those two.
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            switch (position) {
                case POS_VIDEOS:
                    return context.getString(R.string.videos);

                case POS_ARTICLES:
                    return context.getString(R.string.articles);

            }

            // Titles use the same position-to-string mapping as getItem, so any other position has
            // no title.
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass returns a restored fragment or a new one from getItem. Registering
            // here covers both cases, whereas getItem runs only for new pages.
            FavouritesListFragment fragment = (FavouritesListFragment) super.instantiateItem(container, position);
            registeredFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The entry is removed before the superclass tears the page down.
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        public FavouritesListFragment getRegisteredFragment(int position) {
            return registeredFragments.get(position);
        }
    }
}
