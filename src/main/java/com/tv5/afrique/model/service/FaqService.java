/*
 * Builds the FAQ list from raw resources: the faq resource holds a JSON array of title and
 * resource-name pairs, parsed with Gson, and each named raw resource is then read whole as UTF-8
 * and paired with its title. Items keep the JSON order, and an IOException on any stream aborts
 * the whole load.
 */
package com.tv5.afrique.model.service;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tv5.afrique.R;
import com.tv5.afrique.model.FaqItem;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.io.IOUtils;

public class FaqService {
    public static final String UTF_8 = "UTF-8";
    private final Context context;
    private final Gson gson;

    @Inject
    public FaqService(Context context, Gson gson) {
        this.context = context;
        this.gson = gson;
    }

    public List<FaqItem> loadItems() throws IOException {
        final List<FaqLoadItem> items = loadMainFile();
        return loadHtmlFiles(items);
    }

    private List<FaqLoadItem> loadMainFile() throws IOException {
        InputStream is = null;
        try {
            is = context.getResources().openRawResource(R.raw.faq);
            final String json = IOUtils.toString(is, UTF_8);
            // The anonymous TypeToken subclass keeps the List<FaqLoadItem> element type that
            // erasure would otherwise lose.
            final Type listType = new TypeToken<List<FaqLoadItem>>() {
            }.getType();
            return gson.fromJson(json, listType);
        } finally {
            // is stays null if openRawResource throws, hence the check.
            if (is != null) {
                is.close();
            }
        }
    }

    private List<FaqItem> loadHtmlFiles(List<FaqLoadItem> items) throws IOException {
        final List<FaqItem> result = new LinkedList<>();
        for (FaqLoadItem item : items) {
            final String content = loadFileContent(item.rawResourceName);
            result.add(new FaqItem(item.title, content));
        }
        return result;
    }

    private String loadFileContent(String fileName) throws IOException {
        InputStream is = null;
        try {
            // Looks the name up as a raw resource in this package; an unknown name gives 0, and
            // opening id 0 throws Resources.NotFoundException, an unchecked exception outside the
            // declared IOException.
            final int id = context.getResources().getIdentifier(fileName, "raw", context.getPackageName());
            is = context.getResources().openRawResource(id);
             return IOUtils.toString(is, UTF_8);
        } finally {
            if(is != null) {
                is.close();
            }
        }
    }

    /**
     * Gson fills these fields from JSON keys of the same names, so renaming a field changes the
     * JSON it expects.
     */
    private class FaqLoadItem {
        private final String title;
        private final String rawResourceName;

        private FaqLoadItem(String title, String rawResourceName) {
            this.title = title;
            this.rawResourceName = rawResourceName;
        }
    }
}
