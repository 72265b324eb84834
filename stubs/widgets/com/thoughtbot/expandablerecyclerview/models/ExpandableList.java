// Stand-in for thoughtbot's expandablerecyclerview, whose served build is on the old support
// RecyclerView: the groups, which of them are open, and the flat positions of the rows they show.
package com.thoughtbot.expandablerecyclerview.models;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ExpandableList {

    public List<? extends ExpandableGroup> groups;
    private final Set<ExpandableGroup> mExpandedGroups = new HashSet<>();

    public ExpandableList(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
    }

    public boolean isGroupExpanded(ExpandableGroup group) {
        return mExpandedGroups.contains(group);
    }

    public void setGroupExpanded(ExpandableGroup group, boolean expanded) {
        if (expanded) {
            mExpandedGroups.add(group);
        } else {
            mExpandedGroups.remove(group);
        }
    }

    private int getVisibleRowCount(ExpandableGroup group) {
        return 1 + (isGroupExpanded(group) ? group.getItemCount() : 0);
    }

    public int getVisibleItemCount() {
        int count = 0;
        for (ExpandableGroup group : groups) {
            count += getVisibleRowCount(group);
        }
        return count;
    }

    /**
     * Flat position of the group's own row.
     */
    public int getFlatPosition(ExpandableGroup group) {
        int position = 0;
        for (ExpandableGroup g : groups) {
            if (g == group) {
                return position;
            }
            position += getVisibleRowCount(g);
        }
        return -1;
    }

    /**
     * Returns {group index, child index}; the child index is -1 for the group's own row.
     */
    public int[] getUnflattenedPosition(int flatPosition) {
        int position = flatPosition;
        for (int i = 0; i < groups.size(); i++) {
            int rows = getVisibleRowCount(groups.get(i));
            if (position < rows) {
                return new int[]{i, position - 1};
            }
            position -= rows;
        }
        throw new IndexOutOfBoundsException("Unknown flat position " + flatPosition);
    }
}
