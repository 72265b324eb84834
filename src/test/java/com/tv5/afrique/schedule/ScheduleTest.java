/*
 * Drives the app from its home menu to the TV schedule and checks four things: today's page, the
 * row marked on air, that row's links to live TV and replay, and the programme's broadcast hours
 * and share link. A third test checks that the day and hour shown follow the phone's time zone.
 * Each test moves through screens with an AppDriver and reads views by id or by visible text. row
 * climbs from a found label to the list item holding it, so that item's hour and title can be
 * read. The time-zone test changes both the java.util and the Joda default zone, which are
 * process-wide, and puts both back in finally.
 */
package com.tv5.afrique.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tv5.afrique.AppDriver;
import com.tv5.afrique.R;
import com.tv5.afrique.ui.favourite.BaseFavouriteDetailActivity;
import com.tv5.afrique.ui.live.LiveActivity;

import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** The TV schedule and a programme's details, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScheduleTest {

  @Test
  public void scheduleOpensOnTodayWithLiveAndReplays() {
    AppDriver driver = Home.menu("Programmes TV");
    ViewPager pager = driver.current().findViewById(R.id.vpProgramDayPager);
    // The pager opens on today's page, whose title uses a curly apostrophe; a straight one would
    // fail this equality.
    assertEquals("AUJOURD’HUI", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
    // The programme on air heads today's page, at an hour already begun.
    View live = row(driver.find("Direct"));
    String hour = ((TextView) live.findViewById(R.id.tvHour)).getText().toString();
    // Zero-padded "HHhMM" strings sort in time order as plain strings, so a start at "13h50"
    // passes when the clock reads "14h05". The hour is also the failure message.
    assertTrue(hour, hour.compareTo(String.format(Locale.ROOT, "%02dh%02d",
        Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE))) <= 0);

    driver.tap("Direct");
    assertTrue(driver.current() instanceof LiveActivity);
    // Back returns to the schedule row, whose "Revoir" entry must open some subclass of
    // BaseFavouriteDetailActivity; a failure names the class actually shown.
    driver.back().tap("Revoir");
    assertTrue(driver.current().getClass().getName(), driver.current() instanceof BaseFavouriteDetailActivity);
  }

  @Test
  public void programmeDetailsShowHoursAndShare() {
    AppDriver driver = Home.menu("Programmes TV");
    View live = row(driver.find("Direct"));
    // The title is read before the click so the details screen can later be checked to show the
    // same programme.
    String title = ((TextView) live.findViewById(R.id.tvTitle)).getText().toString();
    live.performClick();
    // settle lets the details screen finish starting before its hours tab is tapped.
    driver.settle().tap("Horaires de diffusion");
    assertTrue(driver.texts().contains(title));
    // This airing first, in the phone's time zone.
    View hours = driver.find("recyclerHours");
    // The schedule row's hour is upper-cased before the comparison, so "14h05" in the row is
    // expected as "14H05" at the top of the hours list.
    assertEquals(((TextView) live.findViewById(R.id.tvHour)).getText().toString().toUpperCase(),
        ((TextView) ((RecyclerView) hours).getChildAt(0).findViewById(R.id.tvHour)).getText());

    driver.tap("ivShare");
    // The most recent external intent carries the shared one under EXTRA_INTENT; only that inner
    // intent holds the text.
    Intent share = driver.externalIntents.get(driver.externalIntents.size() - 1);
    Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
    // If the text lacks a programme page path, all extras are printed as the message.
    assertTrue(String.valueOf(sent.getExtras()),
        sent.getStringExtra(Intent.EXTRA_TEXT).contains("/pages/program/"));
  }

  @Test
  public void daysAndHoursFollowThePhoneTimeZone() {
    // A zone where the programme on air began on another day than in UTC (where the server
    // writes its broadcast hours).
    boolean afternoon = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour() >= 12;
    // Etc/GMT-14 is UTC+14 and Etc/GMT+12 is UTC−12. At 15:00 UTC it is 05:00 the next day in
    // UTC+14, and at 08:00 UTC it is 20:00 the previous day in UTC−12, so the local date always
    // differs from the UTC date.
    TimeZone zone = TimeZone.getTimeZone(afternoon ? "Etc/GMT-14" : "Etc/GMT+12");
    // The current zone is kept so finally can restore it for later tests.
    TimeZone before = TimeZone.getDefault();
    TimeZone.setDefault(zone);
    // Joda keeps its own default zone apart from java.util's, so both are switched to make every
    // date path use the shifted zone.
    DateTimeZone.setDefault(DateTimeZone.forTimeZone(zone));
    try {
      AppDriver driver = Home.menu("Programmes TV");
      ViewPager pager = driver.current().findViewById(R.id.vpProgramDayPager);
      assertEquals("AUJOURD’HUI", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
      View live = row(driver.find("Direct"));
      live.performClick();
      driver.settle().tap("Horaires de diffusion");
      View first = ((RecyclerView) driver.find("recyclerHours")).getChildAt(0);
      assertEquals(((TextView) live.findViewById(R.id.tvHour)).getText().toString().toUpperCase(),
          ((TextView) first.findViewById(R.id.tvHour)).getText());
      // The expected date is the local day in the device locale, so it only matches if the app
      // converts the server's hour into the shifted zone.
      assertEquals(new SimpleDateFormat("EEEE dd MMMM", Locale.getDefault()).format(new Date()),
          ((TextView) first.findViewById(R.id.tvDate)).getText());
    } finally {
      // Both defaults go back even if an assertion failed, since they are shared by every test in
      // the process.
      TimeZone.setDefault(before);
      DateTimeZone.setDefault(DateTimeZone.forTimeZone(before));
    }
  }

  /** The schedule row holding this view. */
  private static View row(View view) {
    // Climbs one parent at a time until the parent is a RecyclerView, then returns that list item;
    // the given view must lie inside such an item.
    while (!(view.getParent() instanceof RecyclerView)) {
      view = (View) view.getParent();
    }
    return view;
  }
}
