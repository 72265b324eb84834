/*
 * Declares the Dagger component that depends on ApplicationComponent, uses DownloadFileInfoModule
 * and injects the download-info dialog fragment.
 */
package com.tv5.afrique.ui.my_downloads.download_file_info;

import com.tv5.afrique.root.ApplicationComponent;

import dagger.Component;

@Component(
        dependencies = ApplicationComponent.class,
        modules = DownloadFileInfoModule.class)
public interface DownloadFileInfoComponent {

    void inject(DownloadFileInfoDialogFragment downloadFileInfoDialogFragment);
}
