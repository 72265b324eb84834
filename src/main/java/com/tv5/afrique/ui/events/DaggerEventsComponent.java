/*
 * Dagger component implementation that wires the events screen. The builder collects the module,
 * creating a default one if none was given, plus the required ApplicationComponent. The
 * constructor builds a provider graph once, and inject fills an EventsFragment's fields from that
 * graph. The presenter, the model and the three adapters are wrapped in DoubleCheck, so each is
 * created once per component instance and reused on every inject. The repository, Context and
 * Picasso are asked of the application component on each get.
 */
package com.tv5.afrique.ui.events;

import android.content.Context;

import com.tv5.afrique.repository.event.EventsRepository;
import com.tv5.afrique.root.ApplicationComponent;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.ui.events.adapter.HighlightedEventAdapter;
import com.tv5.afrique.ui.events.adapter.OtherEventAdapter;
import com.tv5.afrique.ui.events.adapter.PartnersAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerEventsComponent implements EventsComponent {
  private Provider<EventsMVP.Presenter> homeFeedPresenterProvider;

  private Provider<EventsMVP.Model> homeFeedModelProvider;

  private Provider<EventsRepository> eventsRepositoryProvider;

  private Provider<Context> contextProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<HighlightedEventAdapter> highlightedEventAdapterProvider;

  private Provider<OtherEventAdapter> otherEventAdapterProvider;

  private Provider<PartnersAdapter> partnersAdapterProvider;

  // Kept beyond initialization because ATI and the tablet flag are read from it at injection time
  // rather than through providers.
  private final ApplicationComponent applicationComponent;

  private DaggerEventsComponent(EventsModule eventsModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(eventsModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final EventsModule eventsModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // The nested assignments build the chain from the bottom up: the repository provider feeds the
    // model factory, and the cached model provider feeds the presenter factory. All three fields
    // are set in this one statement.
    this.homeFeedPresenterProvider = DoubleCheck.provider(EventsModule_HomeFeedPresenterFactory.create(eventsModuleParam, homeFeedModelProvider = DoubleCheck.provider(EventsModule_HomeFeedModelFactory.create(eventsModuleParam,  eventsRepositoryProvider = new com_tv5_afrique_root_ApplicationComponent_eventsRepository(applicationComponentParam)))));
    // The Context and Picasso providers are shared by the three adapter factories below, so they
    // must be assigned before those lines run.
    this.contextProvider = new com_tv5_afrique_root_ApplicationComponent_context(applicationComponentParam);
    this.picassoProvider = new com_tv5_afrique_root_ApplicationComponent_picasso(applicationComponentParam);
    this.highlightedEventAdapterProvider = DoubleCheck.provider(EventsModule_HighlightedEventAdapterFactory.create(eventsModuleParam, contextProvider, picassoProvider));
    this.otherEventAdapterProvider = DoubleCheck.provider(EventsModule_OtherEventAdapterFactory.create(eventsModuleParam, contextProvider, picassoProvider));
    this.partnersAdapterProvider = DoubleCheck.provider(EventsModule_PartnersAdapterFactory.create(eventsModuleParam, contextProvider, picassoProvider));
  }

  @Override
  public void inject(EventsFragment eventsFragment) {
    injectEventsFragment(eventsFragment);
  }

  private EventsFragment injectEventsFragment(EventsFragment instance) {
    // Each get on a DoubleCheck provider returns the cached instance, so two fragments injected
    // from the same component would share the presenter and the adapters.
    EventsFragment_MembersInjector.injectMPresenter(instance, homeFeedPresenterProvider.get());
    EventsFragment_MembersInjector.injectMHighlightedEventAdapter(instance, highlightedEventAdapterProvider.get());
    EventsFragment_MembersInjector.injectMOtherEventAdapter(instance, otherEventAdapterProvider.get());
    EventsFragment_MembersInjector.injectMPartnersAdapter(instance, partnersAdapterProvider.get());
    // A null ATI from the application component raises an exception here; the tablet flag is a
    // primitive and is copied as it is.
    EventsFragment_MembersInjector.injectAti(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ati()));
    EventsFragment_MembersInjector.injectMIsTablet(instance, applicationComponent.isTablet());
    return instance;
  }

  public static final class Builder {
    private EventsModule eventsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder eventsModule(EventsModule eventsModule) {
      // A null argument is rejected as soon as it is passed, not later at build time.
      this.eventsModule = Preconditions.checkNotNull(eventsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public EventsComponent build() {
      // The module holds no required state, so a missing one is replaced by a new default. The
      // application component has no default, and build throws if it was never set.
      if (eventsModule == null) {
        this.eventsModule = new EventsModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerEventsComponent(eventsModule, applicationComponent);
    }
  }

  // Adapts an ApplicationComponent accessor into a Provider. Every get calls the accessor again
  // and rejects a null result. The two classes below follow the same pattern for Context and
  // Picasso.
  private static final class com_tv5_afrique_root_ApplicationComponent_eventsRepository implements Provider<EventsRepository> {
    private final ApplicationComponent applicationComponent;

    com_tv5_afrique_root_ApplicationComponent_eventsRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventsRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.eventsRepository());
    }
  }

  private static final class com_tv5_afrique_root_ApplicationComponent_context implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    com_tv5_afrique_root_ApplicationComponent_context(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.context());
    }
  }

  private static final class com_tv5_afrique_root_ApplicationComponent_picasso implements Provider<Picasso> {
    private final ApplicationComponent applicationComponent;

    com_tv5_afrique_root_ApplicationComponent_picasso(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.picasso());
    }
  }
}
