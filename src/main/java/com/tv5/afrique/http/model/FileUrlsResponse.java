/*
 * Holds the three stream URLs Gson reads from the JSON keys "1500k", "600k" and "200k", and turns
 * them into labelled FileUrl entries.
 */
package com.tv5.afrique.http.model;

import com.google.gson.annotations.SerializedName;
import com.tv5.afrique.R;
import com.tv5.afrique.model.FileUrl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileUrlsResponse {

    @SerializedName("1500k")
    private String m1500k;

    @SerializedName("600k")
    private String m600k;

    @SerializedName("200k")
    private String m200k;

    public List<FileUrl> toFileUrls() {
        // Always yields three entries, high to low, even when a key was absent and its URL is
        // null. The ArrayList copy lets callers add or remove entries.
        List<FileUrl> urls = new ArrayList<>(Arrays.asList(
                new FileUrl(R.string.high_quality, m1500k),
                new FileUrl(R.string.medium_quality, m600k),
                new FileUrl(R.string.low_quality, m200k)
        ));

        return urls;
    }
}
