/*
 * Builds the left navigation menu as an expandable list. Each top-level row is a menu group, and
 * its children are sub-items such as video rubrics or information hubs. Callers add and remove
 * groups and fill a group's children once they have loaded; while a group waits for its children,
 * its row shows a progress view. A connectivity flag dims groups that cannot be used offline and
 * blocks their arrow and filler touches. The adapter records one expanded row position, and
 * expanding another row sends a collapse payload to the recorded row so its arrow rotates back.
 */
package com.tv5.afrique.ui.left_menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.collection.ArraySet;
import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableList;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;
import com.tv5.afrique.R;
import com.tv5.afrique.model.Hub;
import com.tv5.afrique.model.VideoRubric;
import com.tv5.afrique.model.enums.LeftMenuItem;
import com.tv5.afrique.ui.base.OnUnavailableItemListener;

import java.util.List;

public class LeftMenuItemsAdapter extends ExpandableRecyclerViewAdapter<LeftMenuItemsAdapter.GroupMenuItemViewHolder, LeftMenuItemsAdapter.SubMenuItemViewHolder> {
    /**
     * expand() sends this payload with notifyItemChanged, and onBindViewHolder sees it and runs
     * only the collapse animation instead of a full rebind.
     */
    private static final int PAYLOAD_COLLAPSE = 1;
    private boolean mIsConnected;
    /**
     * Flat adapter position of the row last expanded, or -1 when none. GroupMenuItemViewHolder
     * reads and writes it in expand() and collapse().
     */
    private int mExpandedItemPosition;
    /**
     * Groups whose children are still being fetched. setLoading adds to it and setSubList removes
     * from it, and onBind shows progress for an empty group found here.
     */
    private ArraySet<LeftMenuItem> mGroupsInLoading = new ArraySet<>();
    private OnLeftMenuClickListener mOnLeftMenuClickListener;
    private OnUnavailableItemListener mOnUnavailableItemListener;

    public LeftMenuItemsAdapter(List<? extends ExpandableGroup> groups, boolean isConnected) {
        super(groups);
        mIsConnected = isConnected;
        mExpandedItemPosition = -1;
    }

    /**
     * Rebinds every row only when the flag actually changes, since each group's alpha and
     * availability depend on it.
     */
    public void setConnected(boolean isConnected) {
        if (mIsConnected != isConnected) {
            mIsConnected = isConnected;
            notifyDataSetChanged();
        }
    }

    public void setExpandedItemPosition(int position) {
        mExpandedItemPosition = position;
    }

    public int getExpandedItemPosition() {
        return mExpandedItemPosition;
    }

    /**
     * Replaces the whole group list and redraws every row; mExpandedItemPosition is left as it
     * was.
     */
    public void setItems(List<? extends ExpandableGroup> groups) {
        this.expandableList = new ExpandableList(groups);
        notifyDataSetChanged();
    }

    @Override
    public GroupMenuItemViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.left_menu_main_item, parent, false);
        // Listeners are captured when a holder is created, so setOnLeftMenuClickListener and
        // setOnUnavailableItemListener must be called before rows are first created; group holders
        // created earlier keep the old values.
        return new GroupMenuItemViewHolder(view, this, mOnLeftMenuClickListener, mOnUnavailableItemListener);
    }

    @Override
    public SubMenuItemViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.left_menu_sub_item, parent, false);
        return new SubMenuItemViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(SubMenuItemViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // The cast assumes every child of every group is a SubMenuItem; any other child type
        // throws ClassCastException here.
        final SubMenuItem subMenuItem = (SubMenuItem) group.getItems().get(childIndex);
        // One shared click listener serves all child rows; it finds the item again through the
        // view tag set in onBind.
        holder.onBind(subMenuItem, mOnSubItemClickListener);
    }

    @Override
    public void onBindGroupViewHolder(GroupMenuItemViewHolder holder, int flatPosition, ExpandableGroup group) {
        // The loading set and connectivity are passed on each bind so the row always reflects the
        // current state.
        holder.onBind(group, mGroupsInLoading, mIsConnected);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // A non-empty payload list means a partial update: a collapse payload on a group row only
        // animates the arrow, and any other payload returns without rebinding. An empty or null
        // list falls through to the full bind.
        if (payloads != null && !payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof Integer && (int) payload == PAYLOAD_COLLAPSE && holder instanceof GroupMenuItemViewHolder) {
                    ((GroupMenuItemViewHolder) holder).animateCollapse();
                    return;
                }
            }
            return;
        }
        onBindViewHolder(holder, position);
    }

    /**
     * Replaces the children of the first group whose LeftMenuItem equals item, then clears its
     * loading mark even if no group matched, and redraws. Example: setLoading(VIDEOS) shows
     * progress on that row, and setSubList(VIDEOS, rubrics) then shows the arrow. With an empty
     * list the switcher is hidden instead.
     */
    public void setSubList(LeftMenuItem item, List<? extends SubMenuItem> list) {
        for (ExpandableGroup groups : expandableList.groups) {
            if (groups instanceof MenuItemGroup && ((MenuItemGroup) groups).getLeftMenuItem().equals(item)) {
                // The group's own item list is changed in place, so getItems() must return a
                // mutable list.
                groups.getItems().clear();
                groups.getItems().addAll(list);
                break;
            }
        }
        mGroupsInLoading.remove(item);
        notifyDataSetChanged();
    }

    /**
     * Marks the group as loading; onBind shows the progress view only while the group still has no
     * children.
     */
    public void setLoading(LeftMenuItem item) {
        mGroupsInLoading.add(item);
        notifyDataSetChanged();
    }

    public void setOnLeftMenuClickListener(OnLeftMenuClickListener onLeftMenuClickListener) {
        mOnLeftMenuClickListener = onLeftMenuClickListener;
    }

    public void setOnUnavailableItemListener(OnUnavailableItemListener onUnavailableItemListener) {
        mOnUnavailableItemListener = onUnavailableItemListener;
    }

    /**
     * Toggles each expanded group other than itemGroup, compared by reference, so at most
     * itemGroup stays open.
     */
    public void toggleOthers(ExpandableGroup itemGroup) {
        for (ExpandableGroup group : expandableList.groups) {
            if (isGroupExpanded(group) && group != itemGroup) {
                toggleGroup(group);
            }
        }
    }

    /**
     * Appends a new group at the end only when no existing group carries the same LeftMenuItem;
     * the scan does not stop at the first match.
     */
    public void addItem(Context context, LeftMenuItem item) {
        boolean add = true;
        for (ExpandableGroup group : expandableList.groups) {
            if (group instanceof MenuItemGroup && ((MenuItemGroup) group).getLeftMenuItem() == item) {
                add = false;
            }
        }
        if (add) {
            // The raw List type lets a MenuItemGroup be added to the wildcard-typed list. The list
            // is changed in place, so the one given to the constructor or setItems must be
            // mutable; the reassignment stores the same list.
            List groups = expandableList.groups;
            groups.add(new MenuItemGroup(context, item));
            expandableList.groups = groups;
            notifyDataSetChanged();
        }
    }

    /**
     * Walks backwards so that removing index i does not shift groups not yet visited, and removes
     * every group matching item.
     */
    public synchronized void removeItem(LeftMenuItem item) {
        for (int i = expandableList.groups.size() - 1; i >= 0; i -= 1) {
            if (expandableList.groups.get(i) instanceof MenuItemGroup && ((MenuItemGroup) expandableList.groups.get(i)).getLeftMenuItem() == item) {
                expandableList.groups.remove(i);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Sends a child click to the callback that matches the item's runtime type. Items that are
     * neither VideoRubric nor Hub, or a missing listener, are ignored.
     */
    private View.OnClickListener mOnSubItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnLeftMenuClickListener != null) {
                SubMenuItem subMenuItem = ((SubMenuItem) v.getTag());
                if (subMenuItem instanceof VideoRubric) {
                    mOnLeftMenuClickListener.onVideoRubricClick(((VideoRubric) subMenuItem));
                } else if (subMenuItem instanceof Hub) {
                    mOnLeftMenuClickListener.onInformationHubClick((Hub) subMenuItem);
                }
            }
        }
    };

    /**
     * onLeftMenuItemClick comes from a group row's body; the other two come from child rows.
     */
    public interface OnLeftMenuClickListener {
        void onLeftMenuItemClick(LeftMenuItem item);

        void onVideoRubricClick(VideoRubric rubric);

        void onInformationHubClick(Hub hub);
    }

    static class SubMenuItemViewHolder extends ChildViewHolder {
        private TextView mText;

        SubMenuItemViewHolder(View itemView) {
            super(itemView);
            mText = itemView.findViewById(R.id.text);
        }

        void onBind(SubMenuItem subMenuItem, View.OnClickListener onClickListener) {
            mText.setText(subMenuItem.getMenuTitle());
            // The tag carries the item for mOnSubItemClickListener.
            itemView.setTag(subMenuItem);
            itemView.setOnClickListener(onClickListener);
        }
    }

    /**
     * Declared as an inner class so expand() can read the outer adapter's expandableList.
     */
    class GroupMenuItemViewHolder extends GroupViewHolder {
        private static final int VIEW_ARROW = 0;
        private static final int VIEW_PROGRESS = 1;

        private View mItemView;
        private LeftMenuItemsAdapter mLeftMenuItemsAdapter;
        private OnLeftMenuClickListener mOnLeftMenuClickListener;
        private OnUnavailableItemListener mOnUnavailableItemListener;
        private ExpandableGroup mItemGroup;

        private ImageView mPicture;
        private TextView mText;

        private View mNonExpandableContent;
        private ViewAnimator mSwitcher;
        private View mArrow;
        private View mFiller;

        /**
         * Set in onBind; decides whether a body click goes to the unavailable listener or the menu
         * listener.
         */
        private boolean mIsAvailable;

        GroupMenuItemViewHolder(View itemView, LeftMenuItemsAdapter itemsAdapter, OnLeftMenuClickListener onLeftMenuClickListener, OnUnavailableItemListener onUnavailableItemListener) {
            super(itemView);
            mItemView = itemView;
            mLeftMenuItemsAdapter = itemsAdapter;
            mOnLeftMenuClickListener = onLeftMenuClickListener;
            mOnUnavailableItemListener = onUnavailableItemListener;

            mPicture = itemView.findViewById(R.id.picture);
            mText = itemView.findViewById(R.id.text);

            mNonExpandableContent = itemView.findViewById(R.id.non_expandable_content);
            mSwitcher = itemView.findViewById(R.id.switcher);
            mArrow = itemView.findViewById(R.id.arrow);
            mFiller = itemView.findViewById(R.id.filler);

            // Body clicks open the item. Arrow and filler touches pass through mOnTouchListener,
            // which consumes them when the view's tag is true, so they do not reach the row.
            mNonExpandableContent.setOnClickListener(mOnWrapperClickListener);
            mArrow.setOnTouchListener(mOnTouchListener);
            mFiller.setOnTouchListener(mOnTouchListener);
        }

        /**
         * INFORMATION stays fully opaque and only dims and blocks its arrow when offline. Other
         * groups dim the whole row to 0.2 and block arrow and filler when unavailable. A group
         * that is not a MenuItemGroup gets only its title set.
         */
        void onBind(ExpandableGroup itemGroup, ArraySet<LeftMenuItem> groups, boolean isConnected) {
            mText.setText(itemGroup.getTitle());
            mItemGroup = itemGroup;

            if (itemGroup instanceof MenuItemGroup) {
                MenuItemGroup leftMenuItem = (MenuItemGroup) itemGroup;
                // Example: when offline and the item's disableWhenNoConnection() is true, the
                // group is unavailable; when connected, every group is available.
                mIsAvailable = isConnected || !leftMenuItem.getLeftMenuItem().disableWhenNoConnection();
                if (LeftMenuItem.INFORMATION.equals(((MenuItemGroup) itemGroup).getLeftMenuItem())) {
                    mItemView.setAlpha(1.0f);
                    mArrow.setAlpha(isConnected ? 1.0f : 0.2f);
                    // The tag must be a Boolean because mOnTouchListener casts it.
                    mArrow.setTag(!isConnected);
                    mFiller.setTag(!isConnected);
                } else {
                    mArrow.setAlpha(1.0f);
                    if (mIsAvailable) {
                        mItemView.setAlpha(1.0f);
                    } else {
                        mItemView.setAlpha(0.2f);
                    }
                    mArrow.setTag(!mIsAvailable);
                    mFiller.setTag(!mIsAvailable);
                }
                mPicture.setImageDrawable(leftMenuItem.getIcon());

                // With no children, a group shows progress while loading and otherwise hides the
                // switcher; with children, it shows the arrow.
                if (itemGroup.getItemCount() == 0) {
                    if (groups.contains(leftMenuItem.getLeftMenuItem())) {
                        mSwitcher.setVisibility(View.VISIBLE);
                        mSwitcher.setDisplayedChild(VIEW_PROGRESS);
                    } else {
                        mSwitcher.setVisibility(View.GONE);
                    }
                } else {
                    mSwitcher.setVisibility(View.VISIBLE);
                    mSwitcher.setDisplayedChild(VIEW_ARROW);
                }
            }
        }

        @Override
        public void expand() {
            // The old row is notified before the new position is recorded. When this row lies
            // above the old one, its children are added above the old row, so the old position is
            // offset by this group's child count. Example: old row at 5, this row at 2 with 3
            // children, so position 8 is notified.
            int expandedItemPosition = mLeftMenuItemsAdapter.getExpandedItemPosition();
            int position = getAdapterPosition();
            if (expandedItemPosition > -1) {
                mLeftMenuItemsAdapter.notifyItemChanged(expandedItemPosition + (position < expandedItemPosition ? expandableList.groups.get(getAdapterPosition()).getItemCount() : 0), PAYLOAD_COLLAPSE);
            }
            mLeftMenuItemsAdapter.setExpandedItemPosition(position);
            animateExpand();
        }

        @Override
        public void collapse() {
            // The record is cleared only if it points at this row; collapsing some other group
            // leaves it unchanged.
            if (mLeftMenuItemsAdapter.getExpandedItemPosition() == getAdapterPosition()) {
                mLeftMenuItemsAdapter.setExpandedItemPosition(-1);
            }
            animateCollapse();
        }

        private View.OnClickListener mOnWrapperClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mIsAvailable) {
                    if (mOnUnavailableItemListener != null) {
                        mOnUnavailableItemListener.onUnavailableItemClick();
                    }
                } else if (mOnLeftMenuClickListener != null && mItemGroup instanceof MenuItemGroup && mIsAvailable) {
                    mOnLeftMenuClickListener.onLeftMenuItemClick(((MenuItemGroup) mItemGroup).getLeftMenuItem());
                }
            }
        };

        private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch; a false tag lets it pass on to the row.
                return (boolean) v.getTag();
            }
        };

        /**
         * Rotates the switcher 360 to 180 degrees about its centre over 300 ms, and fillAfter
         * keeps it flipped afterwards; animateCollapse runs the reverse, 180 to 360.
         */
        private void animateExpand() {
            RotateAnimation rotate = new RotateAnimation(360, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(300);
            rotate.setFillAfter(true);
            mSwitcher.setAnimation(rotate);
        }

        private void animateCollapse() {
            RotateAnimation rotate = new RotateAnimation(180, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(300);
            rotate.setFillAfter(true);
            mSwitcher.setAnimation(rotate);
        }
    }
}
