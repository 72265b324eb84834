/*
 * Wires a DayProgramTVFragment to its dependencies through a per-component provider graph built
 * from one DayProgramTVModule and a required ApplicationComponent. Small provider classes read the
 * video repository, context and Picasso from the ApplicationComponent when asked. The repository
 * feeds the model, the model feeds the presenter, and context plus Picasso feed the adapter.
 * Model, presenter and adapter are wrapped in DoubleCheck, so one component hands out a single
 * instance of each. The fragment builds a fresh component in every onCreate, so these instances
 * are not shared across fragments.
 */
package com.tv5.afrique.ui.day_program_tv;

import android.content.Context;

import com.tv5.afrique.repository.video.VideoRepository;
import com.tv5.afrique.root.ApplicationComponent;
import com.tv5.afrique.root.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDayProgramTVComponent implements DayProgramTVComponent {
    private Provider<VideoRepository> videoRepositoryProvider;

    private Provider<Context> contextProvider;

    private Provider<Picasso> picassoProvider;

    private Provider<DayProgramTVMVP.Model> homeFeedModelProvider;

    private Provider<DayProgramTVMVP.Presenter> homeFeedPresenterProvider;

    private Provider<DayProgramTvAdapter> dayProgramTvAdapterProvider;

    /**
     * Held for the direct reads of isTablet() and picasso() during injection.
     */
    private final ApplicationComponent applicationComponent;

    private DaggerDayProgramTVComponent(
            DayProgramTVModule dayProgramTVModuleParam,
            ApplicationComponent applicationComponentParam) {
        this.applicationComponent = applicationComponentParam;
        initialize(dayProgramTVModuleParam, applicationComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(
            final DayProgramTVModule dayProgramTVModuleParam,
            final ApplicationComponent applicationComponentParam) {
        // Each factory receives provider references when it is created. The repository provider
        // must therefore exist before the model factory, and the model provider before the
        // presenter factory. Context and Picasso only need to come before the adapter factory.
        this.videoRepositoryProvider = new ApplicationComponentVideoRepositoryProvider(applicationComponentParam);
        this.homeFeedModelProvider =
                DoubleCheck.provider(
                        DayProgramTVModule_HomeFeedModelFactory.create(
                                dayProgramTVModuleParam, videoRepositoryProvider));
        this.homeFeedPresenterProvider =
                DoubleCheck.provider(
                        DayProgramTVModule_HomeFeedPresenterFactory.create(
                                dayProgramTVModuleParam, homeFeedModelProvider));
        this.contextProvider = new ApplicationComponentContextProvider(applicationComponentParam);
        this.picassoProvider = new ApplicationComponentPicassoProvider(applicationComponentParam);
        this.dayProgramTvAdapterProvider =
                DoubleCheck.provider(
                        DayProgramTVModule_DayProgramTvAdapterFactory.create(
                                dayProgramTVModuleParam, contextProvider, picassoProvider));
    }

    @Override
    public void inject(DayProgramTVFragment fragment) {
        injectDayProgramTVFragment(fragment);
    }

    private DayProgramTVFragment injectDayProgramTVFragment(DayProgramTVFragment instance) {
        // Presenter and adapter come from the cached providers, while isTablet() and picasso() are
        // read straight from the application component. isTablet() is used without a null check,
        // and picasso() throws if it returns null. The fragment's Picasso and the adapter's
        // Picasso are fetched separately, but both come from applicationComponent.picasso().
        DayProgramTVFragment_MembersInjector.injectMPresenter(instance, homeFeedPresenterProvider.get());
        DayProgramTVFragment_MembersInjector.injectMDayProgramTvAdapter(instance, dayProgramTvAdapterProvider.get());
        DayProgramTVFragment_MembersInjector.injectMIsTablet(instance, applicationComponent.isTablet());
        DayProgramTVFragment_MembersInjector.injectMPicasso(instance, Preconditions.checkNotNullFromComponent(applicationComponent.picasso()));
        return instance;
    }

    public static final class Builder {
        private DayProgramTVModule dayProgramTVModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder dayProgramTVModule(DayProgramTVModule dayProgramTVModule) {
            // checkNotNull rejects a null argument at once, so build() only ever sees a real
            // module or none.
            this.dayProgramTVModule = Preconditions.checkNotNull(dayProgramTVModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public DayProgramTVComponent build() {
            // If no module was supplied, a default DayProgramTVModule is created. The
            // ApplicationComponent has no default, and checkBuilderRequirement throws an
            // IllegalStateException if it was never set.
            if (dayProgramTVModule == null) {
                this.dayProgramTVModule = new DayProgramTVModule();
            }
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerDayProgramTVComponent(dayProgramTVModule, applicationComponent);
        }
    }

    /**
     * Each of these provider classes calls its ApplicationComponent getter on every get() and
     * null-checks the result, so nothing is fetched until a factory first asks for it.
     */
    private static final class ApplicationComponentVideoRepositoryProvider
            implements Provider<VideoRepository> {
        private final ApplicationComponent applicationComponent;

        ApplicationComponentVideoRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public VideoRepository get() {
            return Preconditions.checkNotNullFromComponent(applicationComponent.videoRepository());
        }
    }

    private static final class ApplicationComponentContextProvider implements Provider<Context> {
        private final ApplicationComponent applicationComponent;

        ApplicationComponentContextProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNullFromComponent(applicationComponent.context());
        }
    }

    private static final class ApplicationComponentPicassoProvider implements Provider<Picasso> {
        private final ApplicationComponent applicationComponent;

        ApplicationComponentPicassoProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Picasso get() {
            return Preconditions.checkNotNullFromComponent(applicationComponent.picasso());
        }
    }
}
