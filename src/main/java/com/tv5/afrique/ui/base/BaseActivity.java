package com.tv5.afrique.ui.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tv5.afrique.R;
import com.tv5.afrique.root.TV5Application;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

/**
 * Base of every screen: applies the Calligraphy fonts through ViewPump, sets the orientation from
 * the player the screen holds, and injects the base presenter. Subclasses with their own component
 * inject this presenter again.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseActivityMVP.View {

    @Inject
    BaseActivityMVP.Presenter mPresenter;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A landlocked player only plays fullscreen; a free player follows the device, like
        // tablets. Every other phone screen stays in portrait.
        if (containsLandlockedPlayer()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else if (!containsFreePlayer() && !getResources().getBoolean(R.bool.is_tablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        DaggerBaseActivityComponent.builder()
                .applicationComponent(TV5Application.getComponent())
                .build()
                .inject(this);
        mPresenter.setView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.dispose();
    }

    protected boolean containsLandlockedPlayer() {
        return false;
    }

    protected boolean containsFreePlayer() {
        return false;
    }
}
