// Stand-in for thoughtbot's expandablerecyclerview, whose served build is on the old support
// RecyclerView: shows each group's row followed, while the group is open, by its children's rows.
package com.thoughtbot.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableList;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements GroupViewHolder.OnGroupClickListener {

    private static final int TYPE_CHILD = 1;
    private static final int TYPE_GROUP = 2;

    /**
     * Open groups are held only in this list; the library's adapter also offers
     * onSaveInstanceState and onRestoreInstanceState to keep them across recreation, which this
     * stub lacks.
     */
    protected ExpandableList expandableList;
    private GroupExpandCollapseListener mGroupExpandCollapseListener;

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        expandableList = new ExpandableList(groups);
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    @Override
    public int getItemViewType(int position) {
        return expandableList.getUnflattenedPosition(position)[1] == -1 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_GROUP) {
            GVH holder = onCreateGroupViewHolder(parent, viewType);
            holder.setOnGroupClickListener(this);
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] unflattened = expandableList.getUnflattenedPosition(position);
        ExpandableGroup group = expandableList.groups.get(unflattened[0]);
        // Unlike the library, which calls expand() or collapse() on a bound group holder to match
        // the group's state, this stub only binds it.
        if (unflattened[1] == -1) {
            onBindGroupViewHolder((GVH) holder, position, group);
        } else {
            onBindChildViewHolder((CVH) holder, position, group, unflattened[1]);
        }
    }

    @Override
    public int getItemCount() {
        return expandableList.getVisibleItemCount();
    }

    @Override
    public boolean onGroupClick(int flatPosition) {
        return toggleGroup(expandableList.groups.get(expandableList.getUnflattenedPosition(flatPosition)[0]));
    }

    public boolean isGroupExpanded(ExpandableGroup group) {
        return expandableList.isGroupExpanded(group);
    }

    /**
     * Opens a closed group or closes an open one, then tells the listener. Returns whether the
     * group is now open.
     */
    public boolean toggleGroup(ExpandableGroup group) {
        boolean expand = !isGroupExpanded(group);
        int childrenStart = expandableList.getFlatPosition(group) + 1;
        expandableList.setGroupExpanded(group, expand);
        if (expand) {
            notifyItemRangeInserted(childrenStart, group.getItemCount());
            if (mGroupExpandCollapseListener != null) {
                mGroupExpandCollapseListener.onGroupExpanded(group);
            }
        } else {
            notifyItemRangeRemoved(childrenStart, group.getItemCount());
            if (mGroupExpandCollapseListener != null) {
                mGroupExpandCollapseListener.onGroupCollapsed(group);
            }
        }
        return expand;
    }

    public void setOnGroupExpandCollapseListener(GroupExpandCollapseListener listener) {
        mGroupExpandCollapseListener = listener;
    }
}
