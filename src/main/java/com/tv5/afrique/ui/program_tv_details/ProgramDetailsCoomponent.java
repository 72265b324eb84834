/*
 * Declares the component that injects the program details dialog from ApplicationComponent and
 * ProgramDetailsModule and exposes a RateAppModel.
 */
package com.tv5.afrique.ui.program_tv_details;

import com.tv5.afrique.root.ApplicationComponent;
import com.tv5.afrique.ui.rate_app.RateAppModel;

import dagger.Component;

@Component(modules = ProgramDetailsModule.class, dependencies = {ApplicationComponent.class})
public
interface ProgramDetailsCoomponent {
    void inject(ProgramDetailsDialogFragment dialogFragment);

    RateAppModel model();

}
