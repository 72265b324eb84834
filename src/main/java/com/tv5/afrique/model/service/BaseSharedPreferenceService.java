/*
 * Base for settings stores backed by one private SharedPreferences file named after the app
 * package. Subclasses create typed preference objects for booleans, enums and strings, each bound
 * to a key and a default value. Their get and set methods read and write that single file, so
 * every preference of every subclass shares it and keys must not clash.
 */
package com.tv5.afrique.model.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public abstract class BaseSharedPreferenceService {
    final private SharedPreferences sharedPreferences;

    protected BaseSharedPreferenceService(Context context) {
        sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Non-static inner class, so each preference reads the enclosing service's sharedPreferences
     * and must be built from a service instance.
     */
    abstract class BasePreference<T> {
        final String key;
        final T defaultValue;

        BasePreference(String key, T defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public abstract T get();

        public abstract void set(T what);

        public T getDefault() {
            return defaultValue;
        }
    }

    public class BooleanPreference extends BasePreference<Boolean> {
        public BooleanPreference(String key, Boolean defaultValue) {
            super(key, defaultValue);
        }

        @Override
        public Boolean get() {
            return sharedPreferences.getBoolean(key, defaultValue);
        }

        @Override
        public void set(Boolean value) {
            // commit writes synchronously on the calling thread; a null value would fail on
            // unboxing.
            sharedPreferences.edit().putBoolean(key, value).commit();
        }
    }

    public class EnumPreference<T extends Enum<T>> extends BasePreference<T> {
        final private Class<T> clazz;

        public EnumPreference(String key, T defaultValue, Class<T> clazz) {
            super(key, defaultValue);
            this.clazz = clazz;
        }

        @Override
        public T get() {
            try {
                final String savedValue = sharedPreferences.getString(key, null);
                if (savedValue != null) {
                    // Stored as the constant's name; a name matching no constant throws here, is
                    // logged, and falls through to the default.
                    return Enum.valueOf(clazz, savedValue);
                }
            } catch (Exception ex) {
                Log.e("SharedPreferences", ex.getMessage(), ex);
            }
            return defaultValue;
        }

        @Override
        public void set(T value) {
            // apply writes asynchronously, unlike the boolean and string setters, which commit.
            sharedPreferences.edit().putString(key, value.name()).apply();
        }
    }

    public class StringPreference extends BasePreference<String>{

        public StringPreference(String key, String defaultValue) {
            super(key, defaultValue);
        }

        @Override
        public String get() {
            return sharedPreferences.getString(key, defaultValue);
        }

        @Override
        public void set(String what) {
            sharedPreferences.edit().putString(key, what).commit();
        }
    }
}
