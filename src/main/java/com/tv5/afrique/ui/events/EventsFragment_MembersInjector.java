/*
 * Sets the six injected fields of an EventsFragment from six providers, one provider per field. A
 * caller builds the injector with create or the constructor, then calls injectMembers with a
 * fragment. That call runs get on each provider once, in this order: presenter, the three
 * adapters, ati, then the tablet flag. Each value goes to a static inject method that writes the
 * field directly. The static methods can also be called alone to set a single field.
 */
package com.tv5.afrique.ui.events;

import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.events.adapter.HighlightedEventAdapter;
import com.tv5.afrique.ui.events.adapter.OtherEventAdapter;
import com.tv5.afrique.ui.events.adapter.PartnersAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventsFragment_MembersInjector implements MembersInjector<EventsFragment> {
  private final Provider<EventsMVP.Presenter> mPresenterProvider;

  private final Provider<HighlightedEventAdapter> mHighlightedEventAdapterProvider;

  private final Provider<OtherEventAdapter> mOtherEventAdapterProvider;

  private final Provider<PartnersAdapter> mPartnersAdapterProvider;

  private final Provider<ATI> atiProvider;

  /**
   * Supplies a boxed Boolean. The value is unboxed when passed to injectMIsTablet, so a null from
   * this provider throws NullPointerException there.
   */
  private final Provider<Boolean> mIsTabletProvider;

  public EventsFragment_MembersInjector(
      Provider<EventsMVP.Presenter> mPresenterProvider,
      Provider<HighlightedEventAdapter> mHighlightedEventAdapterProvider,
      Provider<OtherEventAdapter> mOtherEventAdapterProvider,
      Provider<PartnersAdapter> mPartnersAdapterProvider,
      Provider<ATI> atiProvider,
      Provider<Boolean> mIsTabletProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mHighlightedEventAdapterProvider = mHighlightedEventAdapterProvider;
    this.mOtherEventAdapterProvider = mOtherEventAdapterProvider;
    this.mPartnersAdapterProvider = mPartnersAdapterProvider;
    this.atiProvider = atiProvider;
    this.mIsTabletProvider = mIsTabletProvider;
  }

  /**
   * Does the same as the constructor. The providers are only stored, so no dependency is created
   * until injectMembers runs.
   */
  public static MembersInjector<EventsFragment> create(
      Provider<EventsMVP.Presenter> mPresenterProvider,
      Provider<HighlightedEventAdapter> mHighlightedEventAdapterProvider,
      Provider<OtherEventAdapter> mOtherEventAdapterProvider,
      Provider<PartnersAdapter> mPartnersAdapterProvider,
      Provider<ATI> atiProvider,
      Provider<Boolean> mIsTabletProvider) {
    return new EventsFragment_MembersInjector(
        mPresenterProvider,
        mHighlightedEventAdapterProvider,
        mOtherEventAdapterProvider,
        mPartnersAdapterProvider,
        atiProvider,
        mIsTabletProvider);
  }

  @Override
  public void injectMembers(EventsFragment instance) {
    // Values are fetched from the providers on every call. Injecting the same fragment twice
    // replaces all six fields with whatever the providers return the second time.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMHighlightedEventAdapter(instance, mHighlightedEventAdapterProvider.get());
    injectMOtherEventAdapter(instance, mOtherEventAdapterProvider.get());
    injectMPartnersAdapter(instance, mPartnersAdapterProvider.get());
    injectAti(instance, atiProvider.get());
    injectMIsTablet(instance, mIsTabletProvider.get());
  }

  /**
   * Assigns the field directly with no null check, which requires the fragment's field to be
   * visible within this package.
   */
  public static void injectMPresenter(EventsFragment instance, EventsMVP.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMHighlightedEventAdapter(
      EventsFragment instance, HighlightedEventAdapter mHighlightedEventAdapter) {
    instance.mHighlightedEventAdapter = mHighlightedEventAdapter;
  }

  public static void injectMOtherEventAdapter(
      EventsFragment instance, OtherEventAdapter mOtherEventAdapter) {
    instance.mOtherEventAdapter = mOtherEventAdapter;
  }

  public static void injectMPartnersAdapter(
      EventsFragment instance, PartnersAdapter mPartnersAdapter) {
    instance.mPartnersAdapter = mPartnersAdapter;
  }

  public static void injectAti(EventsFragment instance, ATI ati) {
    instance.ati = ati;
  }

  public static void injectMIsTablet(EventsFragment instance, boolean mIsTablet) {
    instance.mIsTablet = mIsTablet;
  }
}
