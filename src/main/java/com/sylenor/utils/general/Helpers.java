/*
 * Static helpers for JSON and MD5 conversion, HTTPS POST and image download, screenshot capture,
 * reflection reads of click listeners, and applying edit messages to views. Screenshot capture
 * uses getScrollViewfromView to find a scroll container, which tests each candidate with
 * isHiddenScrollView and getRelativeTop, and then draws the full scroll content over a capture of
 * the visible screen. updateView applies text, color, image or visibility from a Message and
 * reports completion through EndEditCallback. Remote images come through getBitmapFromURL, whose
 * background task calls getImageFromUrl and then calls back on the UI thread. The class has no
 * fields, and many helpers log exceptions and return null, zero or an empty string instead of
 * throwing.
 */
package com.sylenor.utils.general;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sylenor.utils.api.callback.EndEditCallback;
import com.sylenor.utils.api.callback.ImageDownloadCallback;
import com.sylenor.utils.database.model.Request;
import com.sylenor.utils.logger.LogLevelType;
import com.sylenor.utils.logger.Logger;
import com.sylenor.visualeditor.model.AZViewDescriptor;
import com.sylenor.visualeditor.model.Message;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class for general Methods
 */
public class Helpers {

    /**
     * Flattens the top level of a JSON object into a string map, with each value read through
     * getString. Malformed input throws JSONException to the caller.
     */
    public static HashMap<String, String> jsonToMap(String t) throws JSONException {
        HashMap<String, String> map = new HashMap<>();
        JSONObject jObject = new JSONObject(t);
        Iterator keys = jObject.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            String value = jObject.getString(key);
            map.put(key, value);
        }
        return map;
    }

    /**
     * Returns the lowercase hex MD5 of the string's bytes in the platform default charset, or null
     * if the MD5 algorithm is unavailable.
     */
    public static String MD5(String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest)
                hexString.append(Integer.toHexString(0xFF & aMessageDigest | 0x100).substring(1, 3));
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            Logger.log(LogLevelType.LogLevelError,"[Helpers.MD5] "+e.getMessage());
        }
        return null;
    }

    /**
     * Builds a flat JSON object from the fields declared directly on the object's class, not
     * inherited ones. Each value is stored as String.valueOf, so a null field becomes "null" and
     * nested objects become their toString text.
     */
    public static String toJSON(Object obj) throws JSONException, IllegalAccessException {
        Class objClass = obj.getClass();

        JSONObject objJson = new JSONObject();

        for (Field field : objClass.getDeclaredFields()) {
            // Forces access to private fields. Without this call, field.get would throw
            // IllegalAccessException for them.
            field.setAccessible(true);
            Object value = field.get(obj);

            objJson.put(field.getName(), String.valueOf(value));
        }

        System.out.println(objJson.toString());

        return objJson.toString();
    }

    /**
     * Draws the view into a new ARGB bitmap of the given size; anything outside that size is
     * clipped. The view must already be laid out for draw to produce content.
     */
    public static Bitmap loadBitmapFromView(View v, int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        return b;
    }

    /**
     * Sums getTop up the parent chain until it reaches the view whose parent is the root view. For
     * example, a view at top 20 inside a layout at top 100 directly under the root gives 120.
     * Every ancestor below the root must be a View for the cast to hold.
     */
    public static int getRelativeTop(View myView) {
        if (myView.getParent() == myView.getRootView())
            return myView.getTop();
        else
            return myView.getTop() + getRelativeTop((View) myView.getParent());
    }

    /**
     * Same parent-chain sum as getRelativeTop, using getLeft for the horizontal offset from the
     * root.
     */
    public static int getRelativeLeft(View myView) {
        if (myView.getParent() == myView.getRootView())
            return myView.getLeft();
        else
            return myView.getLeft() + getRelativeLeft((View) myView.getParent());
    }

    /**
     * Depth-first, pre-order search for the first ScrollView or ListView that passes
     * isHiddenScrollView. A container is tested before its children, and the first match found in
     * child order wins. A null group, no match, or any exception gives null.
     */
    public static ViewGroup getScrollViewfromView(ViewGroup vg, int statusBarSize) {
        try {
            ViewGroup result = null;
            if ((vg instanceof ScrollView) || (vg instanceof ListView)) {
                if (isHiddenScrollView(vg, statusBarSize)) {
                    return vg;
                }
            }
            // A null argument skips the child loop and falls through to return null.
            if (vg != null) {
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    if (child instanceof ViewGroup) {
                        ViewGroup v = getScrollViewfromView((ViewGroup) child, statusBarSize);
                        if (v != null) {
                            result = v;
                            break;
                        }
                    }
                }
            }
            return result;

        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError,"[Helpers.getScrollViewfromView] :" + e.getMessage());
            return null;
        }
    }

    /**
     * True when the container's bottom edge relative to the root, plus 11, is at or below
     * statusBarSize. For example, top 50 and measured height 300 give 361, which passes for any
     * statusBarSize up to 361. Any exception counts as false.
     */
    public static boolean isHiddenScrollView(ViewGroup vg, int statusBarSize) {
        try {
            return Helpers.getRelativeTop(vg) + vg.getMeasuredHeight() + 11 >= statusBarSize;
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError,"[Helpers.isHiddenScrollView]" + e.getMessage());
            return false;
        }
    }

    /**
     * Renders every adapter item, not just the visible rows, and stacks them into one bitmap with
     * the list's measured width. For example, items 100, 150 and 50 pixels tall give a 300-pixel
     * bitmap, drawn at y = 0, 100 and 250. Returns null for a null adapter or on any exception; an
     * empty adapter gives height 0, which makes createBitmap throw and so also returns null.
     */
    public static Bitmap getWholeListViewItemsToBitmap(ListView listView) {
        try {
            ListAdapter adapter = listView.getAdapter();
            if (adapter == null) return null;
            int itemscount = adapter.getCount();
            int allitemsheight = 0;
            List<Bitmap> bmps = new ArrayList<Bitmap>();
            for (int i = 0; i < itemscount; i++) {
                // Passing null as convertView makes the adapter build a fresh view for each item,
                // so the rows on screen are left untouched.
                View childView = adapter.getView(i, null, listView);
                // The width is fixed to the list's width and the height is unspecified, so each
                // item takes its natural height before layout.
                childView.measure(View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                childView.layout(0, 0, childView.getMeasuredWidth(), childView.getMeasuredHeight());
                childView.setDrawingCacheEnabled(false);
                childView.buildDrawingCache();
                bmps.add(childView.getDrawingCache());
                allitemsheight += childView.getMeasuredHeight();
            }
            Bitmap bigbitmap = Bitmap.createBitmap(listView.getMeasuredWidth(), allitemsheight, Bitmap.Config.ARGB_8888);
            Canvas bigcanvas = new Canvas(bigbitmap);
            Paint paint = new Paint();
            int iHeight = 0;
            for (int i = 0; i < bmps.size(); i++) {
                Bitmap bmp = bmps.get(i);
                bigcanvas.drawBitmap(bmp, 0, iHeight, paint);
                iHeight += bmp.getHeight();
                // Each item bitmap is recycled right after it is copied into the combined canvas,
                // which keeps only one full-height bitmap in memory.
                bmp.recycle();
            }
            return bigbitmap;
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError,"[Helpers.getWholeListViewItemsToBitmap]" + e.getMessage());
            return null;
        }
    }

    /**
     * Measures every adapter item the same way as getWholeListViewItemsToBitmap and returns the
     * sum of their natural heights. Returns 0 for a null adapter, an empty adapter or any
     * exception.
     */
    public static int getWholeListViewItgetMeasuredListViewHeigh(ListView listView) {
        try {
            int result = 0;
            ListAdapter adapter = listView.getAdapter();
            if (adapter == null) return result;
            int itemscount = adapter.getCount();
            for (int i = 0; i < itemscount; i++) {
                View childView = adapter.getView(i, null, listView);
                childView.measure(View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                childView.layout(0, 0, childView.getMeasuredWidth(), childView.getMeasuredHeight());
                childView.setDrawingCacheEnabled(true);
                childView.buildDrawingCache();
                result += childView.getMeasuredHeight();
            }
            return result;
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError,"[Helpers.getWholeListViewItgetMeasuredListViewHeigh]" + e.getMessage());
            return 0;
        }
    }

    /**
     * Uses the default 7000 ms, which applies to both the connect and the read timeout.
     */
    public static String postJson(URL url, Object params) {
        return postJson(url, params, 7000);
    }

    /**
     * POSTs params.toString() as a UTF-8 JSON body. The body is read only on 200 or 201, with "\n"
     * appended after every line, so a non-empty result always ends in a newline. Any other status,
     * and any IOException, gives "", which callers cannot tell apart from an empty body. The URL
     * must be https because the connection is cast to HttpsURLConnection.
     */
    public static String postJson(URL url, Object params, int timeout) {
        String response = "";
        Logger.log(LogLevelType.LogLevelInfo,"URL :" + url.toString());
        Logger.log(LogLevelType.LogLevelInfo,"Params :" + params.toString());
        try {
            // Setup HttpsURLConnection class to send and receive data from server.
            URL obj = url;
            HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            conn.setRequestProperty("X-Requested-With", "XMLHttpRequest");
            conn.setReadTimeout(timeout);
            conn.setConnectTimeout(timeout);
            conn.setRequestMethod("POST");

            // Send data to server.
            conn.connect();
            DataOutputStream outputStream = new DataOutputStream(conn.getOutputStream());
            outputStream.write(params.toString().getBytes("UTF-8"));
            outputStream.flush();
            outputStream.close();

            // Get response from server and return as string.
            int responseCode = conn.getResponseCode();
            Logger.log(LogLevelType.LogLevelInfo,"Server Response Code :" + responseCode);
            // The response body is read only for 200 or 201. Other statuses skip the read and
            // return an empty response.
            if (responseCode == HttpsURLConnection.HTTP_OK || responseCode == HttpsURLConnection.HTTP_CREATED) {
                String line;
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                while ((line = br.readLine()) != null) {
                    response += line + "\n";
                }
                br.close();
            }
            Logger.log(LogLevelType.LogLevelInfo,"Server Response :" + response);
            return response;
        } catch (UnsupportedEncodingException e) {
            Logger.log(LogLevelType.LogLevelError,"Error UnsupportedEncodingException :" + e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
            Logger.log(LogLevelType.LogLevelError,"Error IOException :" + e.getMessage());
        }

        return "";
    }

    /**
     * Uses the default 7000 ms, which applies to both the connect and the read timeout.
     */
    public static String postData(URL url, String params) {
        return postData(url, params, 7000);
    }

    /**
     * POSTs params as a form-encoded body. Redirects are not followed, so a 3xx answer gets no
     * body read and returns "". The result follows the same rules as postJson: lines joined with
     * "\n" on 200 or 201, and "" otherwise or on an IOException.
     */
    public static String postData(URL url, String params, int timeout) {
        String response = "";
        Logger.log(LogLevelType.LogLevelInfo,"URL :" + url.toString());
        Logger.log(LogLevelType.LogLevelInfo,"Params :" + params);
        try {
            // Setup HttpsURLConnection class to send and receive data from server.
            URL obj = url;
            HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();
            conn.setDoOutput(true);
            conn.setDoInput(true);
            // With redirects disabled, a 3xx status fails the 200/201 check below, so its body is
            // never read.
            conn.setInstanceFollowRedirects(false);
            conn.setRequestMethod("POST");
            conn.setReadTimeout(timeout);
            conn.setConnectTimeout(timeout);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("charset", "utf-8");

            conn.setUseCaches(false);

            // Send data to server.
            DataOutputStream outputStream = new DataOutputStream(conn.getOutputStream());
            // writeBytes emits one byte per char, so params is expected to be ASCII text that is
            // already URL-encoded.
            outputStream.writeBytes(params);
            conn.connect();
            outputStream.flush();
            outputStream.close();

            // Get response from server and return as string.
            int responseCode = conn.getResponseCode();
            Logger.log(LogLevelType.LogLevelInfo,"Server Response Code :" + responseCode);
            if (responseCode == HttpsURLConnection.HTTP_OK || responseCode == HttpsURLConnection.HTTP_CREATED) {
                String line;
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                while ((line = br.readLine()) != null) {
                    response += line + "\n";
                }
                br.close();
            }
            Logger.log(LogLevelType.LogLevelInfo,"Server Response :" + response);
            return response;
        } catch (UnsupportedEncodingException e) {
            Logger.log(LogLevelType.LogLevelError,"Error UnsupportedEncodingException :" + e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
            Logger.log(LogLevelType.LogLevelError,"Error IOException :" + e.getMessage());
        }

        return "";
    }

    /**
     * Ignores a null drawable, so the current background stays in place. API 16 and above use
     * setBackground; older levels use the deprecated setBackgroundDrawable.
     */
    public static void setBackground(View v, Drawable d) {
        if (d != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                v.setBackground(d);
            } else {
                v.setBackgroundDrawable(d);
            }
        }
    }

    /**
     * Returns the scrollY of the scroll container found under the activity's content view. It
     * returns 0 when none is found, when the match is a ListView rather than a ScrollView, or on
     * any exception.
     */
    public static float getOffset(Activity activity, int statusBarSize) {
        try {
            ViewGroup contentViewGroup = (ViewGroup) ((ViewGroup) activity.getWindow().getDecorView()
                    .getRootView().findViewById(android.R.id.content));
            // Only the first child of android.R.id.content is searched, because it is taken as the
            // root of the activity's own layout.
            View rootView = contentViewGroup.getChildAt(0);
            if (rootView instanceof ViewGroup) {
                ViewGroup mRootView = (ViewGroup) rootView;
                ViewGroup mScrollView = getScrollViewfromView(mRootView, statusBarSize);
                if (mScrollView != null && mScrollView instanceof ScrollView) {
                    return mScrollView.getScrollY();
                }
            }
            return 0;
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError,"getOffset problem :" + e.getMessage());
        }
        return 0;
    }

    /**
     * Delegates to the View overload with the window's decor root, and returns null if reaching
     * the window throws.
     */
    public static Bitmap takeScreenshot(Activity activity, Drawable newBackground, int statusBarSize, GradientDrawable oldBackground, boolean supportScrollListView) {
        try {
            return takeScreenshot(activity.getWindow().getDecorView().getRootView(), newBackground, statusBarSize, oldBackground, supportScrollListView);
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError,"[Helpers.takeScreenshot]" + e.getMessage());
        }
        return null;
    }

    /**
     * Captures the window, extending the image to cover the full scroll content when a scroll
     * container is found. newBackground and zero padding are applied for the capture only. Every
     * return path, including the catch, then restores oldBackground and sets padding to 10 on all
     * sides. A null oldBackground leaves newBackground in place, because setBackground ignores
     * null.
     */
    public static Bitmap takeScreenshot(View v, Drawable newBackground, int statusBarSize, GradientDrawable oldBackground, boolean supportScrollListView) {
        try {
            Bitmap returnedBitmap;
            setBackground(v, newBackground);
            v.setPadding(0,0,0,0);
            ViewGroup contentViewGroup = (ViewGroup) ((ViewGroup) v.findViewById(android.R.id.content));
            View rootView = contentViewGroup.getChildAt(0);
            if (rootView instanceof ViewGroup) {
                ViewGroup mRootView = (ViewGroup) rootView;
                ViewGroup mScrollView = getScrollViewfromView(mRootView, statusBarSize);
                if (mScrollView != null) {
                    // A ListView is stitched only when supportScrollListView is true; otherwise
                    // it falls through to a plain capture of the visible screen.
                    if (mScrollView instanceof ListView && supportScrollListView) {
                        mScrollView.setDrawingCacheEnabled(true);
                        // The visible screen is drawn first at (0, 0). The full-height list bitmap
                        // is then drawn over it at the list's own position, so the rows below the
                        // fold extend the image downward.
                        Bitmap contentBitmap = loadBitmapFromView(v, v.getWidth(), v.getHeight());
                        Bitmap scrollBitmap = getWholeListViewItemsToBitmap((ListView) mScrollView);
                        int scrollViewHeight = scrollBitmap.getHeight();
                        int bottomPosition = Helpers.getRelativeTop(mScrollView) + scrollViewHeight;
                        int screenHeight = v.getHeight();
                        // Keeps the height between one and three screens. For example, with a 1920
                        // screen, a list at top 200 with 5000 of content gives 5200. A list with
                        // 8000 of content gives 8200, which is clamped to 5760. A list with 1000
                        // of content gives 1200, which is raised to 1920.
                        int bitmapHeight = Math.min(Math.max(bottomPosition, screenHeight), screenHeight * 3);
                        Bitmap bmOverlay = Bitmap.createBitmap(contentBitmap.getWidth(), bitmapHeight, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bmOverlay);
                        // Filling with white first means any area not covered by the screen or
                        // scroll bitmaps shows white instead of transparent.
                        canvas.drawColor(Color.WHITE);
                        Paint paint = new Paint();
                        canvas.drawBitmap(contentBitmap, 0, 0, paint);
                        canvas.drawBitmap(scrollBitmap, Helpers.getRelativeLeft(mScrollView), Helpers.getRelativeTop(mScrollView), paint);
                        returnedBitmap = bmOverlay;
                        setBackground(v, oldBackground);
                        v.setPadding(10,10,10,10);
                        return returnedBitmap;
                    } else if (mScrollView instanceof ScrollView) {
                        // For a ScrollView, the captured content is its single child, drawn at its
                        // measured size so the off-screen part is included.
                        View scrollableView = ((ScrollView) mScrollView).getChildAt(0);
                        Bitmap contentBitmap = loadBitmapFromView(v, v.getWidth(), v.getHeight());
                        Bitmap scrollBitmap = loadBitmapFromView(scrollableView, scrollableView.getMeasuredWidth(), scrollableView.getMeasuredHeight());
                        int scrollViewHeight = scrollBitmap.getHeight();
                        int bottomPosition = Helpers.getRelativeTop(scrollableView) + scrollViewHeight;
                        int screenHeight = v.getHeight();
                        // Uses the same one-to-three-screen clamp as the ListView branch, measured
                        // from the top of the scrolled child.
                        int bitmapHeight = Math.min(Math.max(bottomPosition, screenHeight), screenHeight * 3);
                        Bitmap bmOverlay = Bitmap.createBitmap(contentBitmap.getWidth(), bitmapHeight, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bmOverlay);
                        canvas.drawColor(Color.WHITE);
                        Paint paint = new Paint();
                        canvas.drawBitmap(contentBitmap, 0, 0, paint);
                        canvas.drawBitmap(scrollBitmap, Helpers.getRelativeLeft(scrollableView), Helpers.getRelativeTop(scrollableView), paint);
                        returnedBitmap = bmOverlay;
                        setBackground(v, oldBackground);
                        v.setPadding(10,10,10,10);
                        return returnedBitmap;
                    }
                }
            }
            // Fallback when there is no scroll container, or a ListView while
            // supportScrollListView is false: a plain capture at the view's current size.
            v.setDrawingCacheEnabled(true);
            returnedBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);
            v.draw(canvas);
            setBackground(v, oldBackground);
            v.setPadding(10,10,10,10);
            return returnedBitmap;
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError,"[Helpers.takeScreenshot]" + e.getMessage());
            setBackground(v, oldBackground);
            v.setPadding(10,10,10,10);
        }
        return null;
    }

    /**
     * Downloads the whole HTTPS response into memory in 2048-byte chunks. Returns null on any
     * failure, including a malformed URL, an I/O error or a non-https URL that fails the cast.
     */
    public static byte[] getImageFromUrl(String url) {
        try {
            URL imageUrl = new URL(url);
            HttpsURLConnection ucon = (HttpsURLConnection) imageUrl.openConnection();
            InputStream is = null;
            try {
                is = ucon.getInputStream();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();

                byte[] buffer = new byte[2048];
                int read = 0;
                while ((read = is.read(buffer, 0, buffer.length)) != -1) {
                    baos.write(buffer, 0, read);
                }

                return baos.toByteArray();
            } finally {
                // Closes the stream and disconnects on both the success and the failure path,
                // before the result or the exception leaves the method.
                if (is != null) is.close();
                ucon.disconnect();
            }
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError,"Error while downloading image :" + e.getMessage());
        }
        return null;
    }

    /**
     * Returns at once. The callback runs later on the UI thread with either the decoded bitmap or
     * an error message.
     */
    public static void getBitmapFromURL(String src, ImageDownloadCallback callback) {
        Logger.log(LogLevelType.LogLevelInfo," imageUrl :" + src);
        DownloadImageFromUrlAsyncTask taskObject = new DownloadImageFromUrlAsyncTask(callback);
        taskObject.execute(src);
    }

    /**
     * Applies one change from the message to the view. When isEdit is true, only the first change
     * present is applied: text, then color, then image URL, then visibility. Each of these paths
     * calls onEditEnded and returns. When isEdit is false, text and color are both applied without
     * a callback, and the method goes on to an in-memory bitmap or, if there is none, to
     * visibility. A value of "AZT_DEFAULT_VALUE" restores the matching value from viewDescriptor.
     */
    public static void updateView(final View view, AZViewDescriptor viewDescriptor, final Message message, final Resources resources, final boolean isEdit, final EndEditCallback callback) {
        // The literal string "null", in any case, is treated the same as a missing value, so the
        // step is skipped.
        if (message.text != null && !message.text.equalsIgnoreCase("null")) {
            if (view instanceof TextView) {
                // The sentinel restores the descriptor's original text; without a descriptor, only
                // a warning is logged.
                if (message.text.equals("AZT_DEFAULT_VALUE")) {
                    if (viewDescriptor != null) {
                        ((TextView) view).setText(viewDescriptor.text);
                        Logger.log(LogLevelType.LogLevelInfo,"Default text applied successfully");
                    } else
                        Logger.log(LogLevelType.LogLevelWarning,"old value is null");
                } else {
                    ((TextView) view).setText(message.text);
                    Logger.log(LogLevelType.LogLevelInfo,"text applied successfully");
                }
            } else {
                Logger.log(LogLevelType.LogLevelError,"Can not apply text to a non textview child component !");
            }
            // In edit mode, the text change is the whole edit, so completion is reported here and
            // later fields are ignored.
            if (isEdit) {
                callback.onEditEnded();
                return;
            }
        }
        // The color must be a string that Color.parseColor accepts. A parse failure is caught and
        // logged, so the view keeps its current background.
        if (message.background != null && message.background.color != null && !message.background.color.equalsIgnoreCase("null")) {
            try {
                if (message.background.color.equals("AZT_DEFAULT_VALUE")) {
                    if (viewDescriptor != null && viewDescriptor.background != null && viewDescriptor.background.color != null) {
                        view.setBackgroundColor(Color.parseColor(viewDescriptor.background.color));
                        Logger.log(LogLevelType.LogLevelInfo,"Default color applied successfully");
                    } else
                        Logger.log(LogLevelType.LogLevelWarning,"old background color value is null");
                } else {
                    view.setBackgroundColor(Color.parseColor(message.background.color));
                    Logger.log(LogLevelType.LogLevelInfo,"color applied successfully");
                }
            } catch (Exception e) {
                Logger.log(LogLevelType.LogLevelError,"Can not apply color \n Details :" + e.getMessage());
            }
            // In edit mode the color is the only change applied; onEditEnded is called even when
            // parsing failed above.
            if (isEdit) {
                callback.onEditEnded();
                return;
            }
        }
        //Set Images from Bytes
        if (!isEdit) {
            if (message.background != null && message.background.drawableBmp != null) {
                try {
                    if (view instanceof ImageView) {
                        ((ImageView) view).setImageDrawable(new BitmapDrawable(resources, message.background.drawableBmp));
                    } else {
                        setBackground(view, new BitmapDrawable(resources, message.background.drawableBmp));
                    }
                    Logger.log(LogLevelType.LogLevelInfo,"drawable applied successfully");
                    // onEditEnded is called on both success and failure, and the method returns
                    // before visibility is considered.
                    callback.onEditEnded();
                } catch (Exception e) {
                    callback.onEditEnded();
                    Logger.log(LogLevelType.LogLevelError,"Can not apply image \n Details :" + e.getMessage());
                }
                return;
            }
        } else if (message.background != null && message.background.drawableUrl != null && !message.background.drawableUrl.equalsIgnoreCase("null")) {
            try {
                // Restores the descriptor's original drawable. Without one, the image or
                // background is cleared to nothing rather than left as it is.
                if (message.background.drawableUrl.equals("AZT_DEFAULT_VALUE")) {
                    if (viewDescriptor != null && viewDescriptor.background != null && viewDescriptor.background.drawable != null) {
                        if (view instanceof ImageView) {
                            ((ImageView) view).setImageDrawable(viewDescriptor.background.drawable);
                            Logger.log(LogLevelType.LogLevelInfo,"Default drawable applied successfully");
                        } else {
                            setBackground(view, viewDescriptor.background.drawable);
                            Logger.log(LogLevelType.LogLevelInfo,"Default background drawable applied successfully");
                        }
                    } else {
                        if (view instanceof ImageView) {
                            ((ImageView) view).setImageDrawable(null);
                        } else {
                            view.setBackgroundResource(0);
                        }
                        Logger.log(LogLevelType.LogLevelWarning,"old drawable value is null");
                    }
                    callback.onEditEnded();
                    return;
                }
                // The download is asynchronous, so onEditEnded is called from inside the callbacks
                // once the image arrives or fails, not before this method returns.
                Helpers.getBitmapFromURL(message.background.drawableUrl, new ImageDownloadCallback() {
                    @Override
                    public void onImageDownloaded(Bitmap bitmap) {
                        if (view instanceof ImageView) {
                            ((ImageView) view).setImageDrawable(new BitmapDrawable(resources, bitmap));
                        } else {
                            setBackground(view, new BitmapDrawable(resources, bitmap));
                        }
                        Logger.log(LogLevelType.LogLevelInfo,"drawable applied successfully");
                        callback.onEditEnded();
                    }

                    @Override
                    public void onImageDownloadError(String error) {
                        callback.onEditEnded();
                        Logger.log(LogLevelType.LogLevelError,"Error while loading image \n Details :" + error);
                    }
                });
                return;
            } catch (Exception e) {
                callback.onEditEnded();
                Logger.log(LogLevelType.LogLevelError,"Can not apply image \n Details :" + e.getMessage());
            }
            return;
        }
        //else update visibility
        if (message.visibility != null) {
            // The sentinel is replaced on the message object itself. Without a descriptor value it
            // stays "AZT_DEFAULT_VALUE", matches no case, and only onEditEnded is called.
            if (message.visibility.equals("AZT_DEFAULT_VALUE")) {
                if (viewDescriptor != null && viewDescriptor.visibility != null) {
                    message.visibility = viewDescriptor.visibility;
                }
            }
            try {
                // Matching ignores case. "hidden" is the same as "invisible", and an unknown value
                // changes nothing, but onEditEnded is still called exactly once on every path.
                switch (message.visibility.toLowerCase()) {
                    case "visible":
                        view.setVisibility(View.VISIBLE);
                        Logger.log(LogLevelType.LogLevelInfo,"view shown successfully");
                        break;
                    case "invisible":
                        view.setVisibility(View.INVISIBLE);
                        Logger.log(LogLevelType.LogLevelInfo,"view hidden successfully");
                        break;
                    case "hidden":
                        view.setVisibility(View.INVISIBLE);
                        Logger.log(LogLevelType.LogLevelInfo,"view hidden successfully");
                        callback.onEditEnded();
                        return;
                    case "gone":
                        view.setVisibility(View.GONE);
                        Logger.log(LogLevelType.LogLevelInfo,"view gone successfully");
                        break;
                    default:
                        break;
                }
                callback.onEditEnded();
            } catch (Exception e) {
                Logger.log(LogLevelType.LogLevelError,"Can not apply color \n Details :" + e.getMessage());
                callback.onEditEnded();
            }
        }
    }

    /**
     * Downloads and decodes on a background thread, then reports to the callback in onPostExecute
     * on the UI thread. myBitmap carries the result between the two stages and stays null on any
     * failure.
     */
    private static class DownloadImageFromUrlAsyncTask extends AsyncTask<String, Void, Void> {
        Bitmap myBitmap;
        ImageDownloadCallback _callback;

        public DownloadImageFromUrlAsyncTask(ImageDownloadCallback callback) {
            super();
            _callback = callback;
        }

        @Override
        protected Void doInBackground(String... imageUrl) {
            try {
                // A null byte array from a failed download makes bytes.length throw. That
                // exception is caught here, so myBitmap stays null and the error callback fires.
                byte[] bytes = Helpers.getImageFromUrl(imageUrl[0]);
                // decodeByteArray returns null for bytes that are not a decodable image, which is
                // also reported as an error.
                myBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (Exception e) {
                Logger.log(LogLevelType.LogLevelError,"Error while saving Image variation [" + e.getMessage() + "]");
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the UI thread; a null bitmap is reported through onImageDownloadError.
            if (myBitmap == null) {
                _callback.onImageDownloadError("Image could not be downloaded or decoded");
            } else {
                _callback.onImageDownloaded(myBitmap);
            }
        }
    }

    /**
     * Reads the click listener through reflection. Before API 14 the View holds it directly; from
     * API 14 it sits inside the View's ListenerInfo object. Returns null when no listener is set
     * or when the reflection fails.
     */
    public static View.OnClickListener getOnClickListener(View v) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return getOnClickListenerV(v);
        } else {
            return getOnClickListenerV14(v);
        }
    }

    private static View.OnClickListener getOnClickListenerV(View v) {
        View.OnClickListener retrievedListener = null;
        String viewStr = "android.view.View";
        Field field;

        try {
            // Reads the mOnClickListener field declared on View. Lookup and access failures are
            // logged and give null.
            field = Class.forName(viewStr).getDeclaredField("mOnClickListener");
            retrievedListener = (View.OnClickListener) field.get(v);
        } catch (NoSuchFieldException ex) {
            Logger.log(LogLevelType.LogLevelError,"[Reflection] No Such Field :" + ex.getMessage());
        } catch (IllegalAccessException ex) {
            Logger.log(LogLevelType.LogLevelError,"[Reflection] Illegal Access :" + ex.getMessage());
        } catch (ClassNotFoundException ex) {
            Logger.log(LogLevelType.LogLevelError,"[Reflection] Class Not Found :" + ex.getMessage());
        }

        return retrievedListener;
    }

    /**
     * Reads mListenerInfo from the View and then mOnClickListener from that object. listenerInfo
     * is null when the view has never had a listener, and in that case the method returns null
     * without reading further.
     */
    private static View.OnClickListener getOnClickListenerV14(View v) {
        View.OnClickListener retrievedListener = null;
        String viewStr = "android.view.View";
        String listenerInfoStr = "android.view.View$ListenerInfo";

        try {
            Field listenerField = Class.forName(viewStr).getDeclaredField("mListenerInfo");
            Object listenerInfo = null;

            if (listenerField != null) {
                listenerField.setAccessible(true);
                listenerInfo = listenerField.get(v);
            }

            Field clickListenerField = Class.forName(listenerInfoStr).getDeclaredField("mOnClickListener");

            if (clickListenerField != null && listenerInfo != null) {
                retrievedListener = (View.OnClickListener) clickListenerField.get(listenerInfo);
            }
        } catch (NoSuchFieldException ex) {
            Logger.log(LogLevelType.LogLevelError,"[Reflection] No Such Field :" + ex.getMessage());
        } catch (IllegalAccessException ex) {
            Logger.log(LogLevelType.LogLevelError,"[Reflection] Illegal Access :" + ex.getMessage());
        } catch (ClassNotFoundException ex) {
            Logger.log(LogLevelType.LogLevelError,"[Reflection] Class Not Found :" + ex.getMessage());
        }
        return retrievedListener;
    }

    /**
     * Restarts the activity with the same intent. finish only schedules the teardown, so the new
     * instance can still be started from here.
     */
    public static void refreshActivity(Activity activity) {
        activity.finish();
        activity.startActivity(activity.getIntent());
    }

    /**
     * Record type 1 maps to a conversion request, and every other value, including 0 and
     * negatives, maps to a view request.
     */
    public static int getRecordType(int recordType) {
        switch (recordType) {
            case 1:
                return Request.REQUEST_TYPE_CONVERSION;
            default:
                return Request.REQUEST_TYPE_VIEW;
        }
    }

    /**
     * True when the connectivity service reports any active network, and false when
     * getActiveNetworkInfo returns null.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    /**
     * Adds a view-pager suffix only at nesting level 0 with a positive page count. For example,
     * ("Home", 0, 2) gives "Home_vp2", while ("Home", 1, 2), ("Home", 0, 0) and ("Home", 0, -1)
     * all return "Home".
     */
    public static String generateClassName(String currentViewName, int viewPageNestedLevel, int viewPageCount) {
        if (viewPageNestedLevel != 0) {
            return currentViewName;
        }
        if (viewPageCount == 0) {
            return currentViewName;
        } else if (viewPageCount > 0) {
            return String.format(currentViewName + "_vp" + String.valueOf(viewPageCount));
        }
        return currentViewName;
    }

    /**
     * Depth-first, pre-order search that returns the first ViewPager found, checking the object
     * itself before its children. Objects that are neither ViewPager nor ViewGroup give null.
     */
    public static ViewPager getFirstViewPager(Object viewObject) {
        if (viewObject instanceof ViewPager) {
            return (ViewPager) viewObject;
        } else if (viewObject instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) viewObject;
            for (int i = 0; i < vg.getChildCount(); i++) {
                ViewPager viewPager = getFirstViewPager(vg.getChildAt(i));
                if (viewPager != null) {
                    return viewPager;
                }
            }
        }
        return null;
    }

    /**
     * Wraps the text in a font tag colored "#" + color, so color is a hex value without the
     * leading '#'. The text is placed into the markup without escaping before Html.fromHtml parses
     * it.
     */
    public static Spanned FormatPopinText(String text, String color) {
        Spanned formattedText = Html.fromHtml("<font color='#" + color + "'>" + text + "</font>");
        return formattedText;
    }

    /**
     * Uses black, "000000", as the default color.
     */
    public static Spanned FormatPopinText(String text) {
        return Helpers.FormatPopinText(text, "000000");
    }

    /**
     * Shows the dialog, then colors the title divider black. The divider exists only after show,
     * which is why the lookup comes second. If the id is not found or the view is missing, the
     * resulting exception is logged and the dialog stays shown.
     */
    public static void ShowDialog(AlertDialog.Builder dialogBuilder) {

        Dialog dialog = dialogBuilder.show();

        try {
            int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = dialog.findViewById(dividerId);
            divider.setBackgroundColor(Color.BLACK);
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError,"Problem when setting dialog divider color :" + e.getMessage());
        }

    }

    /**
     * Same as the builder overload, for a dialog that is already built: show first, then color the
     * title divider black if it can be found.
     */
    public static void ShowDialog(Dialog dialog) {

        dialog.show();

        try {
            int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = dialog.findViewById(dividerId);
            divider.setBackgroundColor(Color.BLACK);
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError,"Problem when setting dialog divider color :" + e.getMessage());
        }
    }

    /**
     * Converts a View visibility constant to the lowercase name that updateView accepts. Any value
     * other than VISIBLE, INVISIBLE or GONE maps to "visible".
     */
    public static String getVisibility(int visibility){
        switch (visibility){
            case View.VISIBLE:{
                return "visible";
            }
            case View.INVISIBLE:{
                return "invisible";
            }
            case View.GONE:{
                return "gone";
            }
            default:
                return "visible";
        }
    }
}
