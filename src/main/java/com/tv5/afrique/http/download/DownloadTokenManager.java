/*
 * Produces the token that downloadFile adds to a file's URL. It is built from a start time ten
 * minutes before now, plus a window length and a key, both read from app resources.
 */
package com.tv5.afrique.http.download;

import android.content.Context;

import com.tv5.afrique.R;
import com.tv5.afrique.helper.TokenHelper;

import java.util.Calendar;
import java.util.Date;

public class DownloadTokenManager {

    private Context mContext;

    public DownloadTokenManager(Context context) {
        mContext = context;
    }

    public String generateAkamaiToken() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.MINUTE, -10); // Subtract 10 minutes to date
        // The start time is passed in seconds since the epoch, hence the division of the
        // milliseconds by 1000.
        return TokenHelper.generateTokenForDownload(calendar.getTimeInMillis() / 1000,
                mContext.getResources().getInteger(R.integer.akamai_token_window),
                mContext.getString(R.string.akamai_token_key));
    }
}
