/*
 * Wires the objects the event detail fragment needs and hands them to it. The Builder takes an
 * optional EventDetailModule and a required ApplicationComponent. The constructor keeps the
 * ApplicationComponent and calls initialize, which builds a chain of providers in dependency
 * order. inject then copies their values into the fragment's fields. The model, presenter and
 * other-events adapter providers are wrapped in DoubleCheck, so each is created at most once per
 * component instance, while context, repository, ATI and Picasso values are read from the
 * ApplicationComponent whenever a provider is asked.
 */
package com.tv5.afrique.ui.event_detail;

import android.content.Context;

import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.model.service.SettingsService_Factory;
import com.tv5.afrique.repository.event.EventsRepository;
import com.tv5.afrique.root.ApplicationComponent;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.events.adapter.OtherEventAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEventDetailComponent implements EventDetailComponent {
  private Provider<Context> contextProvider;

  private Provider<EventsRepository> eventsRepositoryProvider;

  /**
   * Supplies the event detail model (EventDetailMVP.Model), which the module builds from the
   * events repository provider.
   */
  private Provider<EventDetailMVP.Model> homeFeedModelProvider;

  private Provider<SettingsService> settingsServiceProvider;

  private Provider<ATI> atiProvider;

  /**
   * Supplies the event detail presenter, which the module builds from the model, settings service
   * and ATI providers.
   */
  private Provider<EventDetailMVP.Presenter> homeFeedPresenterProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<OtherEventAdapter> otherEventAdapterProvider;

  /**
   * Kept because injectEventDetailFragment reads ATI, the tablet flag, Picasso and the tag manager
   * straight from it instead of through the provider fields.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerEventDetailComponent(EventDetailModule eventDetailModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(eventDetailModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final EventDetailModule eventDetailModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Order matters because each factory call receives provider fields that must already be
    // assigned. The repository must exist before the model, the model, settings and ATI before the
    // presenter, and context and Picasso before the adapter. Reordering would hand a factory a
    // null provider.
    this.eventsRepositoryProvider = new EventsRepositoryProvider(applicationComponentParam);
    // DoubleCheck memoizes the first get(), so every later request from this component returns the
    // same model; the presenter and adapter below behave the same way.
    this.homeFeedModelProvider = DoubleCheck.provider(EventDetailModule_HomeFeedModelFactory.create(eventDetailModuleParam, eventsRepositoryProvider));
    this.contextProvider = new ContextProvider(applicationComponentParam);
    this.settingsServiceProvider = SettingsService_Factory.create(contextProvider);
    this.atiProvider = new AtiProvider(applicationComponentParam);
    this.homeFeedPresenterProvider = DoubleCheck.provider(EventDetailModule_HomeFeedPresenterFactory.create(eventDetailModuleParam, homeFeedModelProvider, settingsServiceProvider, atiProvider));
    this.picassoProvider = new PicassoProvider(applicationComponentParam);
    this.otherEventAdapterProvider = DoubleCheck.provider(EventDetailModule_OtherEventAdapterFactory.create(eventDetailModuleParam, contextProvider, picassoProvider));
  }

  @Override
  public void inject(EventDetailFragment eventDetailFragment) {
    injectEventDetailFragment(eventDetailFragment);
  }

  /**
   * The presenter and adapter come from the scoped providers, while the other four values are
   * fetched from the ApplicationComponent on each call. checkNotNullFromComponent throws
   * NullPointerException if the ApplicationComponent returns null. The tablet flag is a primitive
   * and is passed without a check.
   */
  private EventDetailFragment injectEventDetailFragment(EventDetailFragment instance) {
    EventDetailFragment_MembersInjector.injectMPresenter(instance, homeFeedPresenterProvider.get());
    EventDetailFragment_MembersInjector.injectMOtherEventAdapter(instance, otherEventAdapterProvider.get());
    EventDetailFragment_MembersInjector.injectAti(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ati()));
    EventDetailFragment_MembersInjector.injectMIsTablet(instance, applicationComponent.isTablet());
    EventDetailFragment_MembersInjector.injectMPicasso(instance, Preconditions.checkNotNullFromComponent(applicationComponent.picasso()));
    EventDetailFragment_MembersInjector.injectMTagManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.tagManager()));
    return instance;
  }

  /**
   * Adapts one ApplicationComponent accessor to a Provider and defers the lookup until get() is
   * called; the three classes below follow the same pattern for other types.
   */
  private static final class AtiProvider implements Provider<ATI> {
    private final ApplicationComponent applicationComponent;

    AtiProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ATI get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.ati());
    }
  }

  private static final class ContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.context());
    }
  }

  private static final class EventsRepositoryProvider implements Provider<EventsRepository> {
    private final ApplicationComponent applicationComponent;

    EventsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventsRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.eventsRepository());
    }
  }

  private static final class PicassoProvider implements Provider<Picasso> {
    private final ApplicationComponent applicationComponent;

    PicassoProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.picasso());
    }
  }

  public static final class Builder {
    private EventDetailModule eventDetailModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder eventDetailModule(EventDetailModule eventDetailModule) {
      // The setters reject null at once with NullPointerException rather than waiting until build
      // time.
      this.eventDetailModule = Preconditions.checkNotNull(eventDetailModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public EventDetailComponent build() {
      // The module is optional and defaults to a new instance. A missing ApplicationComponent
      // makes checkBuilderRequirement throw IllegalStateException.
      if (eventDetailModule == null) {
        this.eventDetailModule = new EventDetailModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerEventDetailComponent(eventDetailModule, applicationComponent);
    }
  }
}
