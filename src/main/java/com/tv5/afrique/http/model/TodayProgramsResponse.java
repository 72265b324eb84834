/*
 * Holds the broadcast line-up that Gson reads: a star program plus the current program and the
 * next two. Each is a TodayProgramResponse and may be null when its key is missing. getPrograms
 * turns the three timeline slots into a list.
 */
package com.tv5.afrique.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TodayProgramsResponse
{
    @Expose
    @SerializedName("star_program")
    private TodayProgramResponse starProgram;

    @Expose
    @SerializedName("current_program")
    private TodayProgramResponse currentProgram;

    @Expose
    @SerializedName("next_program1")
    private TodayProgramResponse nextProgram1;

    @Expose
    @SerializedName("next_program2")
    private TodayProgramResponse nextProgram2;

    public TodayProgramResponse getStarProgram()
    {
        return starProgram;
    }

    public void setStarProgram(TodayProgramResponse starProgram)
    {
        this.starProgram = starProgram;
    }

    public TodayProgramResponse getCurrentProgram()
    {
        return currentProgram;
    }

    public void setCurrentProgram(TodayProgramResponse currentProgram)
    {
        this.currentProgram = currentProgram;
    }

    public TodayProgramResponse getNextProgram1()
    {
        return nextProgram1;
    }

    public void setNextProgram1(TodayProgramResponse nextProgram1)
    {
        this.nextProgram1 = nextProgram1;
    }

    public TodayProgramResponse getNextProgram2()
    {
        return nextProgram2;
    }

    public void setNextProgram2(TodayProgramResponse nextProgram2)
    {
        this.nextProgram2 = nextProgram2;
    }

    /**
     * Builds a new list in air order (current, then next1, then next2) and skips any null slot.
     * For example, with only current and next2 present, the list has two entries. The star program
     * is never included, so read it through getStarProgram. The list is empty when none of the
     * three slots was sent.
     */
    public List<TodayProgramResponse> getPrograms()
    {
        List<TodayProgramResponse> programs = new ArrayList<>();
        if(currentProgram != null)
            programs.add(currentProgram);
        if(nextProgram1 != null)
            programs.add(nextProgram1);
        if(nextProgram2 != null)
            programs.add(nextProgram2);

        return programs;
    }
}
