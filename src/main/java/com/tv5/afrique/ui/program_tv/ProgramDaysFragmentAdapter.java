/*
 * Turns a map of day keys to TV program lists into one ViewPager page per day, each page a
 * DayProgramTVFragment. The constructor and setItems both look for today's key among the map's
 * keys in insertion order, and the index found anchors all date arithmetic. Position p stands for
 * today plus (p minus that index) days. Page contents and titles come from that computed date, not
 * from the key stored at position p, so the keys are expected to be consecutive days.
 */
package com.tv5.afrique.ui.program_tv;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tv5.afrique.R;
import com.tv5.afrique.http.model.ProgramTVResponse;
import com.tv5.afrique.ui.day_program_tv.DayProgramTVFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class ProgramDaysFragmentAdapter extends FragmentStatePagerAdapter {
    private static final String DAY_ID_PATTERN = "dd/MM/yyyy";
    private static final String HEADER_DATE_PATTERN = "EEE dd MMMM";

    @NonNull
    private HashMap<String, List<ProgramTVResponse>> mData;

    private Context mContext;
    /**
     * Index of today's page; it stays 2 when today's "dd/MM/yyyy" key is absent at construction,
     * and it keeps its previous value when the key is absent after setItems.
     */
    private int currentDayId = 2;

    public ProgramDaysFragmentAdapter(@NonNull FragmentManager fm, Context context, @NonNull LinkedHashMap<String, List<ProgramTVResponse>> data) {
        super(fm);
        this.mContext = context;
        this.mData = data;

        findCurrentDayId();
    }

    private void findCurrentDayId() {
        String stringDayKey = getStringDayKey(Calendar.getInstance().getTime());
        List<String> strings = new ArrayList<>(mData.keySet());
        for (int i = 0; i < strings.size(); i++) {
            if (strings.get(i).equals(stringDayKey)) {
                currentDayId = i;
                break;
            }
        }
    }

    public void setItems(@NonNull LinkedHashMap<String, List<ProgramTVResponse>> data) {
        this.mData = data;
        findCurrentDayId();
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return DayProgramTVFragment.newInstance(getDataForSpecificPositionDay(position));
    }

    /**
     * Example: with currentDayId 1, position 0 maps to yesterday's key. A day with no entry yields
     * an empty list rather than null, so the page fragment always receives a list.
     */
    private ArrayList<ProgramTVResponse> getDataForSpecificPositionDay(int position) {
        String key = getStringDayKey(getDateByPosition(position));
        ArrayList<ProgramTVResponse> responses = new ArrayList<>();
        List<ProgramTVResponse> dayPrograms = mData.get(key);
        if(dayPrograms != null){
            responses.addAll(dayPrograms);
        }
        return responses;
    }

    public int getCurrentDayId() {
        return currentDayId;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    /**
     * Returning POSITION_NONE makes every notifyDataSetChanged discard and rebuild all page
     * fragments, so new data always reaches them.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String dateTitle;
        if (position == currentDayId) {
            dateTitle = mContext.getString(R.string.grille_tv_today);
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(HEADER_DATE_PATTERN, Locale.getDefault());
            dateTitle = sdf.format(getDateByPosition(position));
        }
        return dateTitle.toUpperCase();
    }

    /**
     * Rebuilds the date from year, month and day so the time of day is dropped. The deprecated
     * Date constructor needs the year minus 1900, and Calendar.add rolls correctly across month
     * and year ends.
     */
    private Date getDateByPosition(int position) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, position - currentDayId);
        return new Date(cal.get(Calendar.YEAR) - 1900, cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
    }

    private String getStringDayKey(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(DAY_ID_PATTERN, Locale.getDefault());
        return sdf.format(date);
    }
}
