/*
 * Dagger module that supplies the magazine presenter, model and adapter. The presenter is built on
 * the model, and the model needs the context, repository and ATI from the enclosing component.
 */
package com.tv5.afrique.ui.magazine;

import android.content.Context;

import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.repository.video.VideoRepository;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.root.atinternet.ATI;

import dagger.Provides;

@dagger.Module
public class MagazineModule {

  @Provides
  public MagazineMVP.Presenter magazinePresenter(MagazineMVP.Model model) {
    return new MagazinePresenter(model);
  }

  @Provides
  public MagazineMVP.Model magazineModel(Context context, VideoRepository videoRepository, ATI ati) {
    return new MagazineModel(context, videoRepository, ati);
  }

  /**
   * There is no scope annotation, so each injection gets a new adapter; isLegacy and
   * SettingsService must be bound in the component.
   */
  @Provides
  public MagazineAdapter magazineAdapter(Picasso picasso, SettingsService settingsService,
                                         boolean isLegacy) {
    return new MagazineAdapter(picasso, settingsService, isLegacy);
  }
}
