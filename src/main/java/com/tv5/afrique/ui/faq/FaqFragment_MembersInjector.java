/*
 * Writes FaqFragment's three @Inject fields. The instance path pulls one object from each provider
 * per injectMembers call, while the static inject methods assign a given object directly;
 * DaggerFaqComponent uses only the static methods. The fields are assigned from this class, so
 * they must stay visible within the package and cannot be private.
 */
package com.tv5.afrique.ui.faq;

import com.tv5.afrique.root.TagManager;
import com.tv5.afrique.root.atinternet.ATI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaqFragment_MembersInjector implements MembersInjector<FaqFragment> {
  private final Provider<FaqPresenter> mFaqPresenterProvider;

  private final Provider<TagManager> mTagManagerProvider;

  private final Provider<ATI> atiProvider;

  public FaqFragment_MembersInjector(
      Provider<FaqPresenter> mFaqPresenterProvider,
      Provider<TagManager> mTagManagerProvider,
      Provider<ATI> atiProvider) {
    this.mFaqPresenterProvider = mFaqPresenterProvider;
    this.mTagManagerProvider = mTagManagerProvider;
    this.atiProvider = atiProvider;
  }

  public static MembersInjector<FaqFragment> create(
      Provider<FaqPresenter> mFaqPresenterProvider,
      Provider<TagManager> mTagManagerProvider,
      Provider<ATI> atiProvider) {
    return new FaqFragment_MembersInjector(mFaqPresenterProvider, mTagManagerProvider, atiProvider);
  }

  @Override
  public void injectMembers(FaqFragment instance) {
    // The order is presenter, then tag manager, then ATI, and each provider's get is called once
    // per injection.
    injectMFaqPresenter(instance, mFaqPresenterProvider.get());
    injectMTagManager(instance, mTagManagerProvider.get());
    injectAti(instance, atiProvider.get());
  }

  public static void injectMFaqPresenter(
      FaqFragment instance, FaqPresenter mFaqPresenter) {
    instance.mFaqPresenter = mFaqPresenter;
  }

  public static void injectMTagManager(
      FaqFragment instance, TagManager mTagManager) {
    instance.mTagManager = mTagManager;
  }

  public static void injectAti(FaqFragment instance, ATI ati) {
    instance.ati = ati;
  }
}
