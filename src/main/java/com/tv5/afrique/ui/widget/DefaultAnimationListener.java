package com.tv5.afrique.ui.widget;

import android.view.animation.Animation;

/**
 * AnimationListener doing nothing, so a caller overrides only the callbacks it needs.
 */
public class DefaultAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
