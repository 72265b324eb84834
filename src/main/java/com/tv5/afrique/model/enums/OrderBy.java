/*
 * Offers two sort orders as list elements. getName shows the localized label through the
 * application context, and getQuery gives the sort field, begin_time or popularity.
 */
package com.tv5.afrique.model.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.tv5.afrique.R;
import com.tv5.afrique.model.interfaces.SimpleListElement;
import com.tv5.afrique.root.TV5Application;

/**
 * Sort types.
 */
public enum OrderBy implements SimpleListElement {
    MOST_RECENT(R.string.most_recent, "begin_time"),
    MOST_POPULAR(R.string.most_popular, "popularity");

    private int mStringRes;
    private String mOrderBy;

    OrderBy(int stringRes, String orderBy) {
        mStringRes = stringRes;
        mOrderBy = orderBy;
    }

    @Override
    public String getName() {
        return TV5Application.getApplication().getString(mStringRes);
    }

    public String getQuery() {
        return mOrderBy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ordinal is written first, then the resource id; createFromParcel reads them back in
        // the same order.
        dest.writeInt(this.ordinal());
        dest.writeInt(mStringRes);
    }

    public static final Parcelable.Creator<OrderBy> CREATOR = new Parcelable.Creator<OrderBy>() {
        @Override
        public OrderBy createFromParcel(Parcel in) {
            // Returns the shared constant for the stored ordinal and overwrites its label resource
            // with the parcelled value, which then applies to every use of that constant.
            OrderBy od = OrderBy.values()[in.readInt()];
            od.mStringRes = in.readInt();
            return od;
        }

        @Override
        public OrderBy[] newArray(int size) {
            return new OrderBy[size];
        }
    };
}
