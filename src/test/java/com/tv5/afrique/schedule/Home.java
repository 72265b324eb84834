package com.tv5.afrique.schedule;

import com.tv5.afrique.AppDriver;

/** The way to the schedule and events screens: the app's first run, then its drawer. */
final class Home {

  private Home() {
  }

  /** Starts the app, accepts the first-run screens, allows the location (Senegal), opens an entry of the drawer. */
  static AppDriver menu(String entry) {
    return new AppDriver().start().tap("Tout accepter").tap("Accepter").waitMs(60000)
        .tap("Autoriser").tap("Menu").tap(entry);
  }
}
