/*
 * Injects the dependencies of a HomeInfoFeedFragment by writing each one straight into one of its
 * fields. The eight Provider objects are captured once, through the constructor or create.
 * injectMembers then asks each Provider for a value and hands it to the matching static inject
 * method, which does a plain field assignment. The static setters can also be called on their own
 * to set a single field. Because the fields are assigned from this class, they must be visible
 * within the package and cannot be private.
 */
package com.tv5.afrique.ui.home_info_feed;

import androidx.collection.ArraySet;

import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.root.TagManager;
import com.tv5.afrique.root.atinternet.ATI;

import dagger.MembersInjector;

import java.text.DateFormat;

import javax.inject.Provider;

public final class HomeInfoFeedFragment_MembersInjector implements MembersInjector<HomeInfoFeedFragment> {

    /**
     * There is one Provider per injected field. Values are not fetched here but only when
     * injectMembers runs, so each injection gets whatever the Provider returns at that moment.
     */
    private final Provider<HomeInfoFeedMVP.Presenter> mPresenterProvider;

    private final Provider<Picasso> mPicassoProvider;

    private final Provider<DateFormat> mUserReadableDateFormatProvider;

    private final Provider<HomeInfoFeedAdapter> mHomeInfoFeedAdapterProvider;

    private final Provider<ArraySet<Integer>> mOtherItemsPositionsProvider;

    private final Provider<TagManager> mTagManagerProvider;

    private final Provider<ATI> atiProvider;

    /**
     * This Provider supplies a boxed Boolean, but injectMIsTablet takes a primitive, so a null
     * from this Provider would fail with a NullPointerException on unboxing.
     */
    private final Provider<Boolean> mIsTabletProvider;

    public HomeInfoFeedFragment_MembersInjector(
            Provider<HomeInfoFeedMVP.Presenter> mPresenterProvider,
            Provider<Picasso> mPicassoProvider,
            Provider<DateFormat> mUserReadableDateFormatProvider,
            Provider<HomeInfoFeedAdapter> mHomeInfoFeedAdapterProvider,
            Provider<ArraySet<Integer>> mOtherItemsPositionsProvider,
            Provider<TagManager> mTagManagerProvider,
            Provider<ATI> atiProvider,
            Provider<Boolean> mIsTabletProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mPicassoProvider = mPicassoProvider;
        this.mUserReadableDateFormatProvider = mUserReadableDateFormatProvider;
        this.mHomeInfoFeedAdapterProvider = mHomeInfoFeedAdapterProvider;
        this.mOtherItemsPositionsProvider = mOtherItemsPositionsProvider;
        this.mTagManagerProvider = mTagManagerProvider;
        this.atiProvider = atiProvider;
        this.mIsTabletProvider = mIsTabletProvider;
    }

    /**
     * This static factory only forwards to the constructor, so it takes the same arguments in the
     * same order and keeps no extra state.
     */
    public static MembersInjector<HomeInfoFeedFragment> create(
            Provider<HomeInfoFeedMVP.Presenter> mPresenterProvider,
            Provider<Picasso> mPicassoProvider,
            Provider<DateFormat> mUserReadableDateFormatProvider,
            Provider<HomeInfoFeedAdapter> mHomeInfoFeedAdapterProvider,
            Provider<ArraySet<Integer>> mOtherItemsPositionsProvider,
            Provider<TagManager> mTagManagerProvider,
            Provider<ATI> atiProvider,
            Provider<Boolean> mIsTabletProvider) {
        return new HomeInfoFeedFragment_MembersInjector(
                mPresenterProvider,
                mPicassoProvider,
                mUserReadableDateFormatProvider,
                mHomeInfoFeedAdapterProvider,
                mOtherItemsPositionsProvider,
                mTagManagerProvider,
                atiProvider,
                mIsTabletProvider);
    }

    @Override
    public void injectMembers(HomeInfoFeedFragment instance) {
        // Fields are set one after another in this order. If any Provider throws, the fields
        // already written stay set and the later ones stay unset on the fragment.
        injectMPresenter(instance, mPresenterProvider.get());
        injectMPicasso(instance, mPicassoProvider.get());
        injectMUserReadableDateFormat(instance, mUserReadableDateFormatProvider.get());
        injectMHomeInfoFeedAdapter(instance, mHomeInfoFeedAdapterProvider.get());
        injectMOtherItemsPositions(instance, mOtherItemsPositionsProvider.get());
        injectMTagManager(instance, mTagManagerProvider.get());
        injectAti(instance, atiProvider.get());
        injectMIsTablet(instance, mIsTabletProvider.get());
    }

    /**
     * Each static inject method overwrites the field unconditionally, including with null, so
     * calling it twice keeps only the last value.
     */
    public static void injectMPresenter(
            HomeInfoFeedFragment instance, HomeInfoFeedMVP.Presenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectMPicasso(HomeInfoFeedFragment instance, Picasso mPicasso) {
        instance.mPicasso = mPicasso;
    }

    public static void injectMUserReadableDateFormat(
            HomeInfoFeedFragment instance, DateFormat mUserReadableDateFormat) {
        instance.mUserReadableDateFormat = mUserReadableDateFormat;
    }

    public static void injectMHomeInfoFeedAdapter(
            HomeInfoFeedFragment instance, HomeInfoFeedAdapter mHomeInfoFeedAdapter) {
        instance.mHomeInfoFeedAdapter = mHomeInfoFeedAdapter;
    }

    public static void injectMOtherItemsPositions(
            HomeInfoFeedFragment instance, ArraySet<Integer> mOtherItemsPositions) {
        instance.mOtherItemsPositions = mOtherItemsPositions;
    }

    public static void injectMTagManager(HomeInfoFeedFragment instance, TagManager mTagManager) {
        instance.mTagManager = mTagManager;
    }

    public static void injectAti(HomeInfoFeedFragment instance, ATI ati) {
        instance.ati = ati;
    }

    public static void injectMIsTablet(HomeInfoFeedFragment instance, boolean mIsTablet) {
        instance.mIsTablet = mIsTablet;
    }
}
