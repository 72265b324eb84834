/*
 * Sets the event detail fragment's six @Inject fields. An instance built by create holds one
 * provider per field. In injectMembers it calls get() on each provider and passes the result to
 * the matching static inject method. DaggerEventDetailComponent calls those static methods
 * directly with its own values. The static methods assign the package-private fields, which is why
 * this class shares the fragment's package.
 */
package com.tv5.afrique.ui.event_detail;

import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.root.TagManager;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.events.adapter.OtherEventAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("QualifierOrScopeAnnotationMissing")
public final class EventDetailFragment_MembersInjector implements MembersInjector<EventDetailFragment> {
  private final Provider<EventDetailMVP.Presenter> mPresenterProvider;

  private final Provider<OtherEventAdapter> mOtherEventAdapterProvider;

  private final Provider<ATI> atiProvider;

  private final Provider<Boolean> mIsTabletProvider;

  private final Provider<Picasso> mPicassoProvider;

  private final Provider<TagManager> mTagManagerProvider;

  /**
   * The providers are only stored here; none is queried until injectMembers runs.
   */
  public EventDetailFragment_MembersInjector(Provider<EventDetailMVP.Presenter> mPresenterProvider,
      Provider<OtherEventAdapter> mOtherEventAdapterProvider, Provider<ATI> atiProvider,
      Provider<Boolean> mIsTabletProvider, Provider<Picasso> mPicassoProvider,
      Provider<TagManager> mTagManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mOtherEventAdapterProvider = mOtherEventAdapterProvider;
    this.atiProvider = atiProvider;
    this.mIsTabletProvider = mIsTabletProvider;
    this.mPicassoProvider = mPicassoProvider;
    this.mTagManagerProvider = mTagManagerProvider;
  }

  public static MembersInjector<EventDetailFragment> create(
      Provider<EventDetailMVP.Presenter> mPresenterProvider,
      Provider<OtherEventAdapter> mOtherEventAdapterProvider, Provider<ATI> atiProvider,
      Provider<Boolean> mIsTabletProvider, Provider<Picasso> mPicassoProvider,
      Provider<TagManager> mTagManagerProvider) {
    return new EventDetailFragment_MembersInjector(mPresenterProvider, mOtherEventAdapterProvider, atiProvider, mIsTabletProvider, mPicassoProvider, mTagManagerProvider);
  }

  @Override
  public void injectMembers(EventDetailFragment instance) {
    // Each call to injectMembers asks every provider again, so unscoped providers hand out fresh
    // objects on each injection.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMOtherEventAdapter(instance, mOtherEventAdapterProvider.get());
    injectAti(instance, atiProvider.get());
    // The Boolean from the provider is unboxed into the primitive field, so a provider returning
    // null throws NullPointerException here.
    injectMIsTablet(instance, mIsTabletProvider.get());
    injectMPicasso(instance, mPicassoProvider.get());
    injectMTagManager(instance, mTagManagerProvider.get());
  }

  public static void injectMPresenter(EventDetailFragment instance,
      EventDetailMVP.Presenter mPresenter) {
    // Plain field assignment with no null check; whatever the caller passes is stored as is.
    instance.mPresenter = mPresenter;
  }

  public static void injectMOtherEventAdapter(EventDetailFragment instance,
      OtherEventAdapter mOtherEventAdapter) {
    instance.mOtherEventAdapter = mOtherEventAdapter;
  }

  public static void injectAti(EventDetailFragment instance, ATI ati) {
    instance.ati = ati;
  }

  public static void injectMIsTablet(EventDetailFragment instance, boolean mIsTablet) {
    instance.mIsTablet = mIsTablet;
  }

  public static void injectMPicasso(EventDetailFragment instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }

  public static void injectMTagManager(EventDetailFragment instance, TagManager mTagManager) {
    instance.mTagManager = mTagManager;
  }
}
