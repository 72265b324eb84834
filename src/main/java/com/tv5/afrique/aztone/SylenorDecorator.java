package com.tv5.afrique.aztone;

import android.content.Context;

import com.sylenor.Sylenor;
import com.sylenor.utils.logger.LogLevelType;
import com.sylenor.utils.logger.Logger;

import javax.inject.Inject;

/**
 * Sets the library's log level only after initialization, so configure() must keep running after
 * initSylenor.
 */
public class SylenorDecorator {

    @Inject public SylenorDecorator() {
        super();
    }

    public void init(Context context) {
        Sylenor.getInstance().initSylenor(context);

        configure();
    }

    private void configure() {
        Logger.setLogLevel(LogLevelType.LogLevelNone);
    }
}
