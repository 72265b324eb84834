/*
 * Declares how the downloads presenter, model and adapter are built for injection. The presenter
 * wraps the provided Model. The model takes DownloadManager and DownloadRepository, and the
 * adapter takes Picasso and DownloadManager.
 */
package com.tv5.afrique.ui.my_downloads;

import com.tv5.afrique.http.download.DownloadManager;
import com.tv5.afrique.repository.download.DownloadRepository;
import com.tv5.afrique.root.Picasso;

import dagger.Module;
import dagger.Provides;

@SuppressWarnings("unused")
@Module
public class MyDownloadsModule {

    @Provides
    public MyDownloadsMVP.Presenter myDownloadsPresenter(MyDownloadsMVP.Model model) {
        return new MyDownloadsPresenter(model);
    }

    @Provides
    public MyDownloadsMVP.Model myDownloadsModel(DownloadManager downloadManager, DownloadRepository downloadRepository) {
        return new MyDownloadsModel(downloadManager, downloadRepository);
    }

    @Provides
    public MyDownloadsAdapter myDownloadsAdapter(Picasso picasso, DownloadManager downloadManager) {
        return new MyDownloadsAdapter(picasso, downloadManager);
    }
}
