/*
 * Builds the object graph for the download-file-info dialog and injects it into the fragment. The
 * Builder takes a required ApplicationComponent and an optional DownloadFileInfoModule. initialize
 * then chains providers: three small adapters read the download manager, video repository and
 * context from the application component, which feed SettingsService and the module's model
 * factory. The model, and the presenter built on it, are each wrapped in DoubleCheck, so a
 * component instance creates each of them at most once. inject copies that presenter, plus the tag
 * manager, ATI and tablet flag taken straight from the application component, into the fragment's
 * fields.
 */
package com.tv5.afrique.ui.my_downloads.download_file_info;

import android.content.Context;

import com.tv5.afrique.http.download.DownloadManager;
import com.tv5.afrique.model.service.AvailableStorageService_Factory;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.model.service.SettingsService_Factory;
import com.tv5.afrique.repository.video.VideoRepository;
import com.tv5.afrique.root.ApplicationComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDownloadFileInfoComponent implements DownloadFileInfoComponent {

    private Provider<DownloadFileInfoMVP.Presenter> downloadFileInfoPresenterProvider;
    private Provider<DownloadFileInfoMVP.Model> downloadFileInfoModelProvider;
    private Provider<DownloadManager> downloadHelperProvider;
    private Provider<VideoRepository> videoRepositoryProvider;
    private Provider<Context> contextProvider;
    private Provider<SettingsService> settingsServiceProvider;
    /**
     * Kept so injection can read the tag manager, ATI and tablet flag directly, without a
     * provider.
     */
    private final ApplicationComponent applicationComponent;

    private DaggerDownloadFileInfoComponent(Builder builder) {
        this.applicationComponent = builder.applicationComponent;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }


    /**
     * Order matters: each provider must be assigned before the factory that takes it is created.
     * For example, contextProvider must exist before SettingsService_Factory, and the model before
     * the presenter.
     */
    private void initialize(final Builder builder) {
        this.downloadHelperProvider = new DownloadHelperProvider(builder.applicationComponent);
        this.videoRepositoryProvider = new VideoRepositoryProvider(builder.applicationComponent);
        this.contextProvider = new ContextProvider(builder.applicationComponent);
        // Not wrapped in DoubleCheck, so this binding gets no memoization in this component,
        // unlike the model and presenter.
        this.settingsServiceProvider = SettingsService_Factory.create(contextProvider);
        // DoubleCheck makes the model lazy and cached per component: the first get() builds it
        // with the four dependencies, and later calls return that same object.
        this.downloadFileInfoModelProvider = DoubleCheck.provider(DownloadFileInfoModule_DownloadFileInfoModelFactory.create(builder.downloadFileInfoModule, downloadHelperProvider, videoRepositoryProvider, settingsServiceProvider, AvailableStorageService_Factory.create()));
        // The presenter factory receives the cached model provider, so the presenter and any later
        // model lookups share one model instance.
        this.downloadFileInfoPresenterProvider = DoubleCheck.provider(DownloadFileInfoModule_DownloadFileInfoPresenterFactory.create(builder.downloadFileInfoModule, downloadFileInfoModelProvider));
    }

    @Override
    public void inject(DownloadFileInfoDialogFragment downloadFileInfoDialogFragment) {
        injectDownloadFileInfoDialogFragment(downloadFileInfoDialogFragment);
    }

    /**
     * checkNotNullFromComponent throws if the application component returns null for the tag
     * manager or ATI. isTablet is a primitive and is passed through unchecked.
     */
    private DownloadFileInfoDialogFragment injectDownloadFileInfoDialogFragment(DownloadFileInfoDialogFragment instance) {
        DownloadFileInfoDialogFragment_MembersInjector.injectMPresenter(instance, downloadFileInfoPresenterProvider.get());
        DownloadFileInfoDialogFragment_MembersInjector.injectMTagManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.tagManager()));
        DownloadFileInfoDialogFragment_MembersInjector.injectAti(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ati()));
        DownloadFileInfoDialogFragment_MembersInjector.injectMIsTablet(instance, applicationComponent.isTablet());
        return instance;
    }

    /**
     * Defers the call to applicationComponent.downloadHelper() until get(), and rejects a null
     * result there.
     */
    private static final class DownloadHelperProvider implements Provider<DownloadManager> {
        private final ApplicationComponent applicationComponent;

        DownloadHelperProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public DownloadManager get() {
            return Preconditions.checkNotNullFromComponent(applicationComponent.downloadHelper());
        }
    }

    private static final class VideoRepositoryProvider implements Provider<VideoRepository> {
        private final ApplicationComponent applicationComponent;

        VideoRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public VideoRepository get() {
            return Preconditions.checkNotNullFromComponent(applicationComponent.videoRepository());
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

    public static final class Builder {
        private DownloadFileInfoModule downloadFileInfoModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder downloadFileInfoModule(DownloadFileInfoModule downloadFileInfoModule) {
            this.downloadFileInfoModule = Preconditions.checkNotNull(downloadFileInfoModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * A missing module is replaced with a default one. A missing application component makes
         * checkBuilderRequirement throw, so build() never returns a half-wired graph. The two
         * setters already reject null arguments.
         */
        public DownloadFileInfoComponent build() {
            if (downloadFileInfoModule == null) {
                this.downloadFileInfoModule = new DownloadFileInfoModule();
            }
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerDownloadFileInfoComponent(this);
        }
    }
}
