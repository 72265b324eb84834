// Stand-in for DBFlow's FlowConfig, which no registry serves: carries the context the database opens with.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

public class FlowConfig {

    private final Context mContext;

    FlowConfig(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public static class Builder {

        private final Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public FlowConfig build() {
            return new FlowConfig(mContext);
        }
    }
}
