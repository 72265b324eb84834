/*
 * Fills the four injected fields of a MyDownloadsFragment from providers passed in at
 * construction. injectMembers asks each provider for a value in a fixed order: presenter, adapter,
 * tag manager, then ATI. It assigns each value through the matching static inject method. Those
 * static methods write the fragment fields directly, so the fields must be reachable from this
 * package, and each method can also be called alone to set one field.
 */
package com.tv5.afrique.ui.my_downloads;

import com.tv5.afrique.root.TagManager;
import com.tv5.afrique.root.atinternet.ATI;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class MyDownloadsFragment_MembersInjector implements MembersInjector<MyDownloadsFragment> {
    /**
     * Providers are held rather than values, so each injectMembers call resolves its own instances
     * at injection time.
     */
    private final Provider<MyDownloadsMVP.Presenter> mPresenterProvider;
    private final Provider<MyDownloadsAdapter> mMyDownloadsAdapterProvider;
    private final Provider<TagManager> mTagManagerProvider;
    private final Provider<ATI> atiProvider;

    public MyDownloadsFragment_MembersInjector(
            Provider<MyDownloadsMVP.Presenter> mPresenterProvider,
            Provider<MyDownloadsAdapter> mMyDownloadsAdapterProvider,
            Provider<TagManager> mTagManagerProvider,
            Provider<ATI> atiProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mMyDownloadsAdapterProvider = mMyDownloadsAdapterProvider;
        this.mTagManagerProvider = mTagManagerProvider;
        this.atiProvider = atiProvider;
    }

    /**
     * Takes the same four providers in the same positional order as the constructor and returns a
     * new injector.
     */
    public static MembersInjector<MyDownloadsFragment> create(Provider<MyDownloadsMVP.Presenter> mPresenterProvider,
                                                              Provider<MyDownloadsAdapter> mMyDownloadsAdapterProvider,
                                                              Provider<TagManager> tagManagerProvider,
                                                              Provider<ATI> atiProvider) {
        return new MyDownloadsFragment_MembersInjector(mPresenterProvider, mMyDownloadsAdapterProvider, tagManagerProvider, atiProvider);
    }

    @Override
    public void injectMembers(MyDownloadsFragment instance) {
        // Each get() runs here, not at construction. If one provider throws, the fields after it
        // in this sequence stay unset.
        injectMPresenter(instance, mPresenterProvider.get());
        injectMMyDownloadsAdapter(instance, mMyDownloadsAdapterProvider.get());
        injectMTagManager(instance, mTagManagerProvider.get());
        injectAti(instance, atiProvider.get());
    }

    /**
     * Plain field writes with no null check, so a null argument is stored as is.
     */
    public static void injectMPresenter(MyDownloadsFragment instance, MyDownloadsMVP.Presenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
    public static void injectMMyDownloadsAdapter(MyDownloadsFragment instance, MyDownloadsAdapter mMyDownloadsAdapter) {
        instance.mMyDownloadsAdapter = mMyDownloadsAdapter;
    }
    public static void injectMTagManager(MyDownloadsFragment instance, TagManager mTagManager) {
        instance.mTagManager = mTagManager;
    }
    public static void injectAti(MyDownloadsFragment instance, ATI ati) {
        instance.ati = ati;
    }
}
