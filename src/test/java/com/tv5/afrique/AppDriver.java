package com.tv5.afrique;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's hands and eyes on the app under Robolectric: starts the launcher activity that the
 * manifest names, follows each activity the app starts or finishes, taps, types and goes back, and
 * reads the texts on the screen. The start command (AppRun) and the tests share it.
 */
public class AppDriver {

  public static final int SERVER_PORT = 8089;

  private static contentserver.ContentServer sServer;

  private final List<ActivityController<? extends Activity>> mStack = new ArrayList<>();
  /** Intents the app handed to other apps (browser, share sheet, mail, store). */
  public final List<Intent> externalIntents = new ArrayList<>();
  private String mLastToast;
  /** A permission prompt on the screen, answered by tapping Autoriser or Refuser. */
  private org.robolectric.shadows.ShadowActivity.PermissionsRequest mPermissionPrompt;
  private Activity mPermissionActivity;
  private Bitmap mFrame;
  private boolean mInstalled;
  /** The address each web view was last told to load, once its page has come in. */
  private final java.util.Map<WebView, String> mLoadedPages = new java.util.WeakHashMap<>();

  /** Starts the content stand-in server once per test JVM. */
  public static synchronized void startServer() {
    if (sServer == null) {
      try {
        contentserver.ContentServer server = new contentserver.ContentServer();
        server.start(SERVER_PORT);
        sServer = server;
      } catch (java.net.BindException e) {
        // Already serving from another Robolectric sandbox of this JVM.
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    }
  }

  public AppDriver start() {
    return start(null);
  }

  /** Starts the launcher activity, or with intent data, the activity that takes that deep link. */
  public AppDriver start(android.net.Uri data) {
    install();
    // A deep link opens the activity whose intent filter takes it, as the system would.
    Intent launcher = (data == null
        ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        : new Intent(Intent.ACTION_VIEW, data).addCategory(Intent.CATEGORY_BROWSABLE))
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
        .resolveActivity(launcher, 0);
    launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    launch(launcher);
    settle();
    return this;
  }

  /** What a phone has once the app is installed: the server, the permissions, the services. */
  private void install() {
    startServer();
    if (mInstalled) {
      return;
    }
    mInstalled = true;
    network(true);
    installShareTarget();
    giveStorage(1L << 30);
    // What a phone grants at install time.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE,
        android.Manifest.permission.ACCESS_WIFI_STATE);
    bindServices();
    placeIn(14.69, -17.44, "SN");
  }

  /** Gives the phone a position, in the country with this code. */
  public static void placeIn(double latitude, double longitude, String countryCode) {
    android.location.LocationManager manager = (android.location.LocationManager)
        RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
    shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
    android.location.Location location = new android.location.Location(
        android.location.LocationManager.GPS_PROVIDER);
    location.setLatitude(latitude);
    location.setLongitude(longitude);
    location.setTime(System.currentTimeMillis());
    shadowOf(manager).simulateLocation(location);
    android.location.Address address = new android.location.Address(java.util.Locale.FRANCE);
    address.setCountryCode(countryCode);
    PlacedGeocoder.sAddresses.clear();
    PlacedGeocoder.sAddresses.add(address);
  }

  /** Gives the phone's storage this many free bytes. */
  public static void giveStorage(long availableBytes) {
    int blocks = (int) (availableBytes / 4096);
    org.robolectric.shadows.ShadowStatFs.registerStats("/", blocks * 2, blocks, blocks);
  }

  public AppDriver network(boolean on) {
    return network(on ? "on" : "off");
  }

  /**
   * Switches the phone's network off, on (Wi-Fi) or to mobile data (connected, not Wi-Fi), as its
   * settings do: the connectivity state and its broadcast change, and while off no request
   * reaches the content server. A new driver starts on.
   */
  public AppDriver network(String state) {
    if (!java.util.Arrays.asList("off", "on", "mobile").contains(state)) {
      throw new IllegalArgumentException("network off, on or mobile, not " + state);
    }
    boolean on = !state.equals("off");
    System.setProperty("contentserver.offline", String.valueOf(!on));
    android.net.ConnectivityManager manager = (android.net.ConnectivityManager)
        RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
    shadowOf(manager).setActiveNetworkInfo(!on ? null : org.robolectric.shadows.ShadowNetworkInfo
        .newInstance(android.net.NetworkInfo.DetailedState.CONNECTED, state.equals("mobile")
            ? android.net.ConnectivityManager.TYPE_MOBILE : android.net.ConnectivityManager.TYPE_WIFI,
            0, true, android.net.NetworkInfo.State.CONNECTED));
    RuntimeEnvironment.getApplication().sendBroadcast(
        new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
    return mStack.isEmpty() ? this : settle();
  }

  /** A messaging app the phone has, which takes shared text (the share sheet's target). */
  private static void installShareTarget() {
    ResolveInfo info = new ResolveInfo();
    info.activityInfo = new android.content.pm.ActivityInfo();
    info.activityInfo.packageName = "com.example.messages";
    info.activityInfo.name = "com.example.messages.ShareActivity";
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
        new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
  }

  /** Lets the app bind the services its manifest declares, as the system would. */
  @SuppressWarnings("unchecked")
  private static void bindServices() {
    android.app.Application app = RuntimeEnvironment.getApplication();
    try {
      for (android.content.pm.ServiceInfo info : app.getPackageManager().getPackageInfo(
          app.getPackageName(), android.content.pm.PackageManager.GET_SERVICES).services) {
        Intent intent = new Intent().setClassName(app, info.name);
        android.app.Service service = Robolectric.buildService(
            (Class<? extends android.app.Service>) Class.forName(info.name), intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, new ComponentName(app, info.name), service.onBind(intent));
      }
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  /** Starts one activity of the app directly, as another activity of the app would. */
  public AppDriver open(Intent intent) {
    install();
    launch(intent);
    settle();
    return this;
  }

  public Activity current() {
    return mStack.isEmpty() ? null : mStack.get(mStack.size() - 1).get();
  }

  @SuppressWarnings("unchecked")
  private void launch(Intent intent) {
    if (!mStack.isEmpty()) {
      mStack.get(mStack.size() - 1).pause().stop();
    }
    try {
      Class<? extends Activity> cls =
          (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
      ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
      mStack.add(controller);
      controller.setup();
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Lets the time of a short pause pass: main looper tasks, network answers, started activities. */
  public AppDriver settle() {
    return waitMs(1500);
  }

  public AppDriver waitMs(long ms) {
    long steps = Math.max(1, ms / 50);
    for (int i = 0; i < steps; i++) {
      runMainLooperFor(50);
      drawFrame();
      followActivities();
      followOrientation();
      loadWebPages();
      try {
        Thread.sleep(15);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
    runMainLooperFor(0);
    followActivities();
    return this;
  }

  /**
   * Runs the main looper's tasks due within this time, one by one: a frame that an animation asks
   * for comes after the one before it, a spinner's frames don't run on past the given time.
   */
  private static void runMainLooperFor(long ms) {
    org.robolectric.shadows.ShadowLooper main = shadowOf(Looper.getMainLooper());
    long end = android.os.SystemClock.uptimeMillis() + ms;
    long next = main.getNextScheduledTaskTime().toMillis();
    while (next != 0 && next <= end) {
      long now = android.os.SystemClock.uptimeMillis();
      if (next > now) {
        org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis(next - now));
      }
      main.runOneTask();
      next = main.getNextScheduledTaskTime().toMillis();
    }
    long now = android.os.SystemClock.uptimeMillis();
    if (end > now) {
      org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis(end - now));
    }
  }

  /**
   * Draws the top window when it has changed, as the phone's screen does each frame: what moves
   * only while drawn (the drawer's slide, scrollers) goes on.
   */
  private void drawFrame() {
    View decor = current() == null ? null : current().getWindow().getDecorView();
    if (decor == null || !decor.isDirty() || decor.getWidth() == 0 || decor.getHeight() == 0) {
      return;
    }
    if (mFrame == null || mFrame.getWidth() != decor.getWidth()
        || mFrame.getHeight() != decor.getHeight()) {
      mFrame = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    }
    decor.draw(new Canvas(mFrame));
  }

  private void followActivities() {
    boolean changed = true;
    while (changed) {
      changed = false;
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next != null) {
        changed = true;
        ComponentName component = next.getComponent();
        if (component == null) {
          ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
              .resolveActivity(next, 0);
          if (info != null && info.activityInfo.packageName.equals(
              RuntimeEnvironment.getApplication().getPackageName())) {
            next.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            component = next.getComponent();
          }
        }
        if (android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
          mPermissionActivity = current();
          mPermissionPrompt = shadowOf(mPermissionActivity).getLastRequestedPermission();
          // The prompt is an activity of its own: the app's activity pauses under it.
          mStack.get(mStack.size() - 1).pause();
          continue;
        }
        if (component != null && component.getPackageName()
            .equals(RuntimeEnvironment.getApplication().getPackageName())) {
          launch(next);
        } else {
          externalIntents.add(next);
        }
      }
      for (int i = mStack.size() - 1; i >= 0; i--) {
        ActivityController<? extends Activity> controller = mStack.get(i);
        if (controller.get().isFinishing()) {
          changed = true;
          boolean top = i == mStack.size() - 1;
          mStack.remove(i);
          if (top) {
            controller.pause().stop().destroy();
            if (!mStack.isEmpty()) {
              mStack.get(mStack.size() - 1).restart().start().resume();
            }
          } else {
            controller.destroy();
          }
        }
      }
      runMainLooperFor(0);
    }
  }

  /** The dialogs shown over the current activity, the top one last. */
  private List<Dialog> dialogs() {
    List<Dialog> shown = new ArrayList<>();
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (dialog.isShowing() && dialog.getWindow() != null) {
        shown.add(dialog);
      }
    }
    return shown;
  }

  private List<View> roots() {
    List<View> roots = new ArrayList<>();
    if (current() != null) {
      roots.add(current().getWindow().getDecorView());
    }
    for (Dialog dialog : dialogs()) {
      roots.add(dialog.getWindow().getDecorView());
    }
    // Popup windows (a field's suggestions) over the screen.
    android.view.WindowManagerGlobal global = android.view.WindowManagerGlobal.getInstance();
    for (String name : global.getViewRootNames()) {
      View popup = global.getRootView(name);
      if (name.startsWith("PopupWindow:") && popup != null && popup.isShown()) {
        roots.add(popup);
      }
    }
    return roots;
  }

  /**
   * Taps the view with this id name, text or description ("navigation": the toolbar's navigation
   * button), the topmost window first.
   */
  public AppDriver tap(String target) {
    if (mPermissionPrompt != null
        && (target.equalsIgnoreCase("Autoriser") || target.equalsIgnoreCase("Refuser"))) {
      answerPermissions(target.equalsIgnoreCase("Autoriser"));
      return settle();
    }
    View view = find(target);
    if (view == null) {
      int id = idOf(target);
      if (id != 0 && current() != null && shadowOf(current()).clickMenuItem(id)) {
        return settle();
      }
      throw new AssertionError("nothing to tap: " + target + " among " + texts());
    }
    View clickable = view;
    while (!clickable.isClickable() && clickable.getParent() instanceof View) {
      if (clickable.getParent() instanceof android.widget.AdapterView) {
        // A row of a list: the list hands the tap to its item click listener.
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) clickable.getParent();
        int position = list.getPositionForView(clickable);
        list.performItemClick(clickable, position, list.getItemIdAtPosition(position));
        return settle();
      }
      clickable = (View) clickable.getParent();
    }
    (clickable.isClickable() ? clickable : view).performClick();
    return settle();
  }

  /**
   * Touches the view with this id name, text or description: a finger down and up on its middle,
   * which the window hands to the views under it (tap calls a click listener alone).
   */
  public AppDriver touch(String target) {
    View view = find(target);
    if (view == null) {
      throw new AssertionError("nothing to touch: " + target + " among " + texts());
    }
    int[] at = new int[2];
    view.getLocationInWindow(at);
    long now = android.os.SystemClock.uptimeMillis();
    for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
      finger(view.getRootView(), now, now, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }
    return settle();
  }

  /**
   * Drags a finger over the list or scroll view that holds the view with this id name or text,
   * by most of its shown height: on down the content, or back up. The list scrolls as on a phone,
   * so its scroll listeners run and a paged list loads its next page at the end.
   */
  public AppDriver scroll(String target, boolean up) {
    View list = find(target);
    if (list == null) {
      throw new AssertionError("nothing to scroll: " + target + " among " + texts());
    }
    while (!list.canScrollVertically(1) && !list.canScrollVertically(-1)
        && list.getParent() instanceof View) {
      list = (View) list.getParent();
    }
    android.graphics.Rect shown = new android.graphics.Rect();
    list.getGlobalVisibleRect(shown);
    float x = shown.exactCenterX();
    float from = up ? shown.top + shown.height() * 0.1f : shown.bottom - shown.height() * 0.1f;
    float to = up ? shown.bottom - shown.height() * 0.1f : shown.top + shown.height() * 0.1f;
    View root = list.getRootView();
    long down = android.os.SystemClock.uptimeMillis();
    finger(root, down, down, android.view.MotionEvent.ACTION_DOWN, x, from);
    for (int i = 1; i <= 10; i++) {
      finger(root, down, down + i * 20, android.view.MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10);
    }
    // The finger rests before it lifts, so that the list does not fling on.
    finger(root, down, down + 380, android.view.MotionEvent.ACTION_MOVE, x, to);
    finger(root, down, down + 400, android.view.MotionEvent.ACTION_UP, x, to);
    return settle();
  }

  /** One touch event of a finger, at a point of the window, to the views under it. */
  private static void finger(View root, long downTime, long time, int action, float x, float y) {
    android.view.MotionEvent event = android.view.MotionEvent.obtain(downTime, time, action, x, y, 0);
    root.dispatchTouchEvent(event);
    event.recycle();
  }

  /** Types text into the field with this id name, then sends its editor action. */
  public AppDriver type(String idName, String text) {
    View view = find(idName);
    if (!(view instanceof EditText)) {
      throw new AssertionError("no field: " + idName);
    }
    EditText field = (EditText) view;
    field.requestFocus();
    field.setText(text);
    settle();
    field.onEditorAction(field.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
    return settle();
  }

  private void answerPermissions(boolean grant) {
    String[] permissions = mPermissionPrompt.requestedPermissions;
    int[] results = new int[permissions.length];
    if (grant) {
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }
    java.util.Arrays.fill(results, grant ? android.content.pm.PackageManager.PERMISSION_GRANTED
        : android.content.pm.PackageManager.PERMISSION_DENIED);
    Activity activity = mPermissionActivity;
    int requestCode = mPermissionPrompt.requestCode;
    mPermissionPrompt = null;
    activity.onRequestPermissionsResult(requestCode, permissions, results);
    if (activity == current()) {
      mStack.get(mStack.size() - 1).resume();
    }
  }

  /** Back, as the phone's back key: the top dialog closes first. */
  public AppDriver back() {
    if (mPermissionPrompt != null) {
      answerPermissions(false);
      return settle();
    }
    List<Dialog> shown = dialogs();
    if (!shown.isEmpty()) {
      shown.get(shown.size() - 1).onBackPressed();
    } else if (current() != null) {
      current().onBackPressed();
    }
    return settle();
  }

  /**
   * Turns the screen as a phone held upright does: to landscape while the top activity asks for
   * it (the player's fullscreen), back to portrait after. The activity takes the configuration
   * change as its manifest declares.
   */
  private void followOrientation() {
    if (current() == null) {
      return;
    }
    boolean landscape = android.content.pm.ActivityInfo.isFixedOrientationLandscape(
        current().getRequestedOrientation());
    if (landscape != (RuntimeEnvironment.getApplication().getResources().getConfiguration().orientation
        == android.content.res.Configuration.ORIENTATION_LANDSCAPE)) {
      RuntimeEnvironment.setQualifiers(landscape ? "+land" : "+port");
      mStack.get(mStack.size() - 1).configurationChange(
          RuntimeEnvironment.getApplication().getResources().getConfiguration());
    }
  }

  /**
   * Plays the phone's web engine, which Robolectric lacks: the page a web view of the screen was
   * told to load comes in at once, and its client hears that it started and finished.
   */
  private void loadWebPages() {
    for (View root : roots()) {
      for (WebView view : webViews(root, new ArrayList<>())) {
        String url = shadowOf(view).getLastLoadedUrl();
        WebViewClient client = shadowOf(view).getWebViewClient();
        if (url != null && client != null && !url.equals(mLoadedPages.get(view))) {
          mLoadedPages.put(view, url);
          client.onPageStarted(view, url, null);
          client.onPageFinished(view, url);
        }
      }
    }
  }

  /** The web views in this view's tree, shown or not (a loading view may hide them). */
  private static List<WebView> webViews(View view, List<WebView> found) {
    if (view instanceof WebView) {
      found.add((WebView) view);
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        webViews(((ViewGroup) view).getChildAt(i), found);
      }
    }
    return found;
  }

  public boolean finished() {
    return mStack.isEmpty();
  }

  private int idOf(String name) {
    return RuntimeEnvironment.getApplication().getResources()
        .getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
  }

  public View find(String target) {
    int id = idOf(target);
    List<View> roots = roots();
    for (int i = roots.size() - 1; i >= 0; i--) {
      View found = id != 0 ? findShownById(roots.get(i), id) : null;
      if (found == null && target.equals("navigation")) {
        found = findNavigationButton(roots.get(i));
      }
      if (found == null) {
        found = findByText(roots.get(i), target, true);
      }
      if (found == null) {
        found = findByText(roots.get(i), target, false);
      }
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /** The shown toolbar's navigation button (the drawer's menu or the up arrow), which has no text. */
  private static View findNavigationButton(View view) {
    if (!view.isShown()) {
      return null;
    }
    if (view instanceof androidx.appcompat.widget.Toolbar) {
      androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) view;
      for (int i = 0; i < toolbar.getChildCount(); i++) {
        View child = toolbar.getChildAt(i);
        if (child instanceof android.widget.ImageButton && toolbar.getNavigationIcon() != null
            && ((android.widget.ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
          return child;
        }
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = findNavigationButton(group.getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static View findShownById(View view, int id) {
    if (view.getId() == id && view.isShown()) {
      return view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = findShownById(group.getChildAt(i), id);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static View findByText(View view, String text, boolean exact) {
    if (!view.isShown()) {
      return null;
    }
    CharSequence shown = view instanceof TextView ? ((TextView) view).getText()
        : view.getContentDescription();
    if (shown == null && view instanceof TextView) {
      shown = view.getContentDescription();
    }
    if (shown != null && (exact ? shown.toString().trim().equalsIgnoreCase(text)
        : shown.toString().toLowerCase().contains(text.toLowerCase()))) {
      return view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = findByText(group.getChildAt(i), text, exact);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** The texts visible on the screen, the activity's first, then each dialog's, and a new toast. */
  public List<String> texts() {
    List<String> texts = new ArrayList<>();
    for (View root : roots()) {
      collectTexts(root, texts);
    }
    if (mPermissionPrompt != null) {
      texts.add("Autoriser l'accès : " + String.join(", ", mPermissionPrompt.requestedPermissions)
          + " ?");
      texts.add("Autoriser");
      texts.add("Refuser");
    }
    String toast = ShadowToast.getTextOfLatestToast();
    if (toast != null && !toast.equals(mLastToast)) {
      texts.add("toast: " + toast);
      mLastToast = toast;
    }
    return texts;
  }

  private static void collectTexts(View view, List<String> texts) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text != null && text.toString().trim().length() > 0) {
        texts.add(text.toString().trim());
      }
    }
    if (view instanceof WebView && shadowOf((WebView) view).getLastLoadedUrl() != null) {
      texts.add("web page: " + shadowOf((WebView) view).getLastLoadedUrl());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collectTexts(group.getChildAt(i), texts);
      }
    }
  }

  /** Draws the screen, with its dialogs centred over it, to a PNG file. */
  public void screenshot(File file) throws IOException {
    View decor = current().getWindow().getDecorView();
    int width = Math.max(1, decor.getWidth());
    int height = Math.max(1, decor.getHeight());
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    canvas.drawColor(Color.WHITE);
    decor.draw(canvas);
    for (Dialog dialog : dialogs()) {
      View view = dialog.getWindow().getDecorView();
      canvas.drawColor(0x66000000);
      canvas.save();
      canvas.translate((width - view.getWidth()) / 2f, (height - view.getHeight()) / 2f);
      view.draw(canvas);
      canvas.restore();
    }
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
