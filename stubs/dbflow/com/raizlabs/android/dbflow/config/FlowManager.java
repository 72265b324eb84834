// Stand-in for DBFlow's FlowManager, which no registry serves: init() loads the generated
// GeneratedDatabaseHolder and opens its databases; hands out databases and model adapters by model class.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashSet;

/**
 * Before init() every lookup throws a NullPointerException, and an unknown class gives null or a
 * NullPointerException, where DBFlow throws an InvalidDBConfiguration.
 */
public class FlowManager {

    private static FlowConfig sConfig;
    private static DatabaseHolder sHolder;

    public static void init(FlowConfig config) {
        sConfig = config;
        try {
            sHolder = (DatabaseHolder) Class.forName("com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder").newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The generated database holder is missing", e);
        }
        for (DatabaseDefinition database : new HashSet<>(sHolder.mDatabaseForTable.values())) {
            database.getWritableDatabase();
        }
    }

    public static Context getContext() {
        return sConfig.getContext();
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        return sHolder.mDatabaseForTable.get(table);
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        return getDatabaseForTable(modelClass).getModelAdapterForTable(modelClass);
    }

    public static <T> ModelAdapter<T> getInstanceAdapter(Class<T> modelClass) {
        return getModelAdapter(modelClass);
    }
}
