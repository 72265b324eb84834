package com.tv5.afrique;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * The start command's host (run/start.sh): starts the app from its launcher on a phone set to
 * French, carries out the steps file named by -Dsteps (tap, touch, type, scroll, back, network,
 * wait), and after each step prints the texts on the screen and writes a PNG of it under
 * target/run/. -Ddeeplink gives the start's intent data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "fr-rFR")
public class AppRun {

  @Test
  public void run() throws Exception {
    String deepLink = System.getProperty("deeplink", "");
    AppDriver driver = new AppDriver().start(deepLink.isEmpty() ? null : Uri.parse(deepLink));
    report(driver, 0, "start");
    List<String> steps = Files.readAllLines(new File(System.getProperty("steps")).toPath());
    int number = 0;
    for (String line : steps) {
      String step = line.trim();
      if (step.isEmpty() || step.startsWith("#")) {
        continue;
      }
      number++;
      String[] words = step.split(" ", 3);
      switch (words[0]) {
        case "tap":
          driver.tap(step.substring(4).trim());
          break;
        case "touch":
          driver.touch(step.substring(6).trim());
          break;
        case "type":
          driver.type(words[1], words.length > 2 ? words[2] : "");
          break;
        case "back":
          driver.back();
          break;
        case "network":
          driver.network(words[1]);
          break;
        case "scroll":
          boolean up = step.endsWith(" up");
          driver.scroll(step.substring(7, step.length() - (up ? 3 : 0)).trim(), up);
          break;
        case "wait":
          driver.waitMs(Long.parseLong(words[1]));
          break;
        default:
          throw new IllegalArgumentException("unknown step: " + step);
      }
      report(driver, number, step);
      if (driver.finished()) {
        System.out.println("== the app has closed");
        break;
      }
    }
  }

  private static void report(AppDriver driver, int number, String step) throws Exception {
    System.out.println("== step " + number + ": " + step);
    for (String intent : driver.externalIntents.stream().map(Object::toString).toArray(String[]::new)) {
      System.out.println("   (left the app: " + intent + ")");
    }
    driver.externalIntents.clear();
    if (driver.finished()) {
      return;
    }
    System.out.println("   screen: " + driver.current().getClass().getSimpleName());
    for (String text : driver.texts()) {
      System.out.println("   " + text.replace('\n', ' '));
    }
    File png = new File("target/run/step-" + number + ".png");
    driver.screenshot(png);
    System.out.println("   png: " + png.getPath());
  }
}
