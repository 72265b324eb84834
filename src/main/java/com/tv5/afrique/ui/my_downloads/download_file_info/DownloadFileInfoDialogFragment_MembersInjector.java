/*
 * Writes the injected presenter, tag manager, ATI and tablet flag into the fragment's
 * package-visible fields. It works either as a MembersInjector backed by four providers, or
 * through its static setters, which the generated component calls directly with values it already
 * resolved.
 */
package com.tv5.afrique.ui.my_downloads.download_file_info;

import com.tv5.afrique.root.TagManager;
import com.tv5.afrique.root.atinternet.ATI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadFileInfoDialogFragment_MembersInjector implements MembersInjector<DownloadFileInfoDialogFragment> {
    private final Provider<DownloadFileInfoMVP.Presenter> mPresenterProvider;
    private final Provider<Boolean> mIsTabletProvider;
    private final Provider<TagManager> mTagManagerProvider;
    private final Provider<ATI> atiProvider;

    /**
     * The constructor takes the providers in a different order from the field declarations, so
     * callers must match this signature, not the field order.
     */
    public DownloadFileInfoDialogFragment_MembersInjector(Provider<DownloadFileInfoMVP.Presenter> mPresenterProvider, Provider<TagManager> mTagManagerProvider, Provider<ATI> atiProvider, Provider<Boolean> mIsTabletProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mTagManagerProvider = mTagManagerProvider;
        this.atiProvider = atiProvider;
        this.mIsTabletProvider = mIsTabletProvider;
    }

    public static MembersInjector<DownloadFileInfoDialogFragment> create(Provider<DownloadFileInfoMVP.Presenter> mPresenterProvider, Provider<TagManager> mTagManagerProvider, Provider<ATI> atiProvider, Provider<Boolean> mIsTabletProvider) {
        return new DownloadFileInfoDialogFragment_MembersInjector(mPresenterProvider, mTagManagerProvider, atiProvider, mIsTabletProvider);
    }

    /**
     * Each provider's get() is called once per injection. The Boolean provider is unboxed into the
     * primitive field.
     */
    @Override
    public void injectMembers(DownloadFileInfoDialogFragment instance) {
        injectMPresenter(instance, mPresenterProvider.get());
        injectMTagManager(instance, mTagManagerProvider.get());
        injectAti(instance, atiProvider.get());
        injectMIsTablet(instance, mIsTabletProvider.get());
    }

    public static void injectMPresenter(DownloadFileInfoDialogFragment instance, DownloadFileInfoMVP.Presenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectMTagManager(DownloadFileInfoDialogFragment instance, TagManager mTagManager) {
        instance.mTagManager = mTagManager;
    }

    public static void injectAti(DownloadFileInfoDialogFragment instance, ATI ati) {
        instance.ati = ati;
    }

    public static void injectMIsTablet(DownloadFileInfoDialogFragment instance, boolean mIsTablet) {
        instance.mIsTablet = mIsTablet;
    }
}
