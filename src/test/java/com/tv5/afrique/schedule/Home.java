package com.tv5.afrique.schedule;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.tv5.afrique.AppDriver;

/** The way to the schedule and events screens: the app's first run, then its drawer. */
final class Home {

  private Home() {
  }

  /** Starts the app, accepts the first-run screens and allows the location (Senegal). */
  static AppDriver start() {
    return new AppDriver().start().tap("Tout accepter").tap("Accepter").waitMs(60000)
        .tap("Autoriser");
  }

  /**
   * Opens the drawer and taps one of its entries. The drawer slides in as the screen is drawn,
   * so a few frames are drawn as a phone would.
   */
  static AppDriver menu(AppDriver driver, String entry) {
    driver.tap("Menu");
    for (int i = 0; i < 3; i++) {
      android.view.View decor = driver.current().getWindow().getDecorView();
      decor.draw(new Canvas(Bitmap.createBitmap(Math.max(1, decor.getWidth()),
          Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888)));
      driver.waitMs(300);
    }
    return driver.tap(entry);
  }
}
