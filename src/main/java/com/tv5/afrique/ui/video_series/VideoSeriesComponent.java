/*
 * Dagger component built on the application component that combines VideoSeriesModule and
 * PlayerMvpModule to inject the series fragment and the more-information dialog.
 */
package com.tv5.afrique.ui.video_series;

import com.tv5.afrique.root.ApplicationComponent;
import com.tv5.afrique.ui.player.PlayerMvpModule;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class, modules = {VideoSeriesModule.class, PlayerMvpModule.class})

public interface VideoSeriesComponent {

    void inject(VideoSeriesFragment videoSeriesFragment);

    void inject(MoreInformationDialogFragment moreInformationDialogFragment);
}
