package host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.Deque;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the start command: runs the app under Robolectric as Android would (the
 * Application from the manifest, then the launcher activity, then each activity the app starts) and
 * drives it with typed steps read from standard input, one a line. After each step it prints the
 * current activity and what its screen shows. It adds nothing to the app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@org.robolectric.annotation.Config(qualifiers = "w960dp-h540dp-land", shadows = AppHost.TvResources.class)
public class AppHost {
  private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

  public static void main(String[] args) throws Exception {
    // The stub content server on 127.0.0.1, and the app's server setting pointed at it.
    com.sun.net.httpserver.HttpServer server = stubserver.ContentServer.start("127.0.0.1", 0, java.nio.file.Paths.get("stubs/server/data"));
    System.setProperty("protocol.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    org.junit.runner.Result result = JUnitCore.runClasses(AppHost.class);
    for (org.junit.runner.notification.Failure failure : result.getFailures()) System.out.println("! " + failure.getTrace());
    int failures = result.getFailureCount();
    System.out.flush();
    System.exit(failures == 0 ? 0 : 1);
  }

  /**
   * The device's shared storage (Environment.getExternalStorageDirectory()) is a folder of the
   * host, -Dhost.storage=DIR, by default target/host-storage, so that files put there before a run
   * are on the device (the recordings list reads Movies/ in it).
   */
  @org.junit.Before
  public void storage() throws Exception {
    java.nio.file.Path dir = java.nio.file.Paths.get(System.getProperty("host.storage", "target/host-storage")).toAbsolutePath();
    java.nio.file.Files.createDirectories(dir);
    org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(dir);
  }

  /**
   * The sound output plays in real time, as a device's does: a write of audio waits until what was
   * written before it has nearly played. Robolectric's audio track takes any amount at once, so a
   * player would otherwise run through a whole movie in a few seconds.
   */
  @org.junit.Before
  public void audio() {
    java.util.Map<android.media.AudioTrack, long[]> tracks = new java.util.WeakHashMap<>();
    org.robolectric.shadows.ShadowAudioTrack.addAudioDataListener((track, data, format) -> {
      long[] played; // when the track's sound started, in ns, and the bytes written since
      synchronized (tracks) {
        played = tracks.computeIfAbsent(track, t -> new long[] {System.nanoTime(), 0});
      }
      long bytesPerSecond = (long) format.getSampleRate() * format.getFrameSizeInBytes();
      // The time by which all bytes written so far will have played. At 44100 Hz with 4-byte
      // frames, 176400 bytes a second, so 88200 bytes written are due half a second after the
      // start.
      long due = played[0] + played[1] * 1_000_000_000L / Math.max(1, bytesPerSecond);
      long now = System.nanoTime();
      // After a pause the sound goes on from now; otherwise it keeps at most half a second ahead.
      if (now > due + 1_000_000_000L) {
        // The start moves forward by the gap, so the silence is not counted as played and the next
        // write does not wait.
        played[0] += now - due;
      } else if (due - now > 500_000_000L) {
        try {
          Thread.sleep((due - now - 500_000_000L) / 1_000_000L);
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
        }
      }
      played[1] += data.length;
    });
  }

  /** A TV box (-Dhost.tv=true) has no touch mode: keys move the focus from the start. */
  @org.junit.Before
  public void touchMode() {
    if (Boolean.getBoolean("host.tv")) androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
  }

  /**
   * A TV box's configuration: its default touch mode (config_defaultInTouchMode, which a view reads
   * while it is in no window yet, such as a list row being bound) is off, as a TV box's is. A
   * phone-type run keeps Android's (on).
   */
  @org.robolectric.annotation.Implements(android.content.res.Resources.class)
  public static class TvResources extends org.robolectric.shadows.ShadowResources {
    private static int defaultInTouchMode;
    @org.robolectric.annotation.RealObject private android.content.res.Resources real;

    @org.robolectric.annotation.Implementation
    protected boolean getBoolean(int id) {
      // The id is looked up once; 0 means it has not been looked up yet.
      if (defaultInTouchMode == 0) defaultInTouchMode = android.content.res.Resources.getSystem().getIdentifier("config_defaultInTouchMode", "bool", "android");
      if (id == defaultInTouchMode && Boolean.getBoolean("host.tv")) return false;
      return org.robolectric.util.reflector.Reflector.reflector(Direct.class, real).getBoolean(id);
    }

    @org.robolectric.util.reflector.ForType(android.content.res.Resources.class)
    interface Direct {
      @org.robolectric.util.reflector.Direct
      boolean getBoolean(int id);
    }
  }

  @Test
  public void run() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // A phone with Google Play services (PlayServices.java).
    PlayServices.install(app);
    // -Dhost.tv=true: a TV box, which has no touchscreen.
    if (Boolean.getBoolean("host.tv")) shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_TOUCHSCREEN, false);
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    launch(launch);
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    String line;
    while ((line = in.readLine()) != null) {
      line = line.trim();
      if (line.isEmpty() || line.startsWith("#")) continue;
      System.out.println("> " + line);
      try {
        step(line.split("\\s+", 3));
      } catch (Refused e) {
        System.out.println("! refused: " + e.getMessage());
      } catch (Exception e) {
        System.out.println("! " + e);
        e.printStackTrace(System.out);
      }
      settle(300);
      print();
    }
  }

  private void launch(Intent intent) throws Exception {
    Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    stack.push(Robolectric.buildActivity(cls, intent).setup());
    settle(300);
    print();
  }

  private Activity current() {
    return stack.peek().get();
  }

  private void step(String[] s) throws Exception {
    switch (s[0]) {
      case "click": {
        View v = view(s[1]);
        if (enabled(v)) tap(v);
        break;
      }
      case "longclick": {
        View v = view(s[1]);
        if (enabled(v)) v.performLongClick();
        break;
      }
      case "type": {
        View v = view(s[1]);
        if (!enabled(v)) break;
        v.requestFocus();
        ((EditText) v).setText(s.length > 2 ? s[2] : "");
        // The cursor ends after the typed text, as typing leaves it.
        ((EditText) v).setSelection(((EditText) v).length());
        break;
      }
      case "key": {
        int code = KeyEvent.keyCodeFromString(s[1].startsWith("KEYCODE_") ? s[1] : "KEYCODE_" + s[1]);
        key(roots().get(0), code);
        break;
      }
      case "item": item(s); break;
      // The device's back button: a BACK key to the window that has focus, as the system sends it.
      case "back": key(roots().get(0), KeyEvent.KEYCODE_BACK); break;
      case "wait": settle(Long.parseLong(s[1])); break;
      case "shot": shot(s[1]); break;
      case "start": start(s); break;
      default: System.out.println("! unknown step " + s[0]);
    }
  }

  private void item(String[] s) {
    String[] rest = s[2].split("\\s+");
    int n = Integer.parseInt(rest[0]);
    String how = rest.length > 1 ? rest[1] : "click";
    View list = view(s[1]);
    View row;
    if (list instanceof RecyclerView) {
      RecyclerView rv = (RecyclerView) list;
      rv.scrollToPosition(n);
      settle(50);
      RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(n);
      if (h == null) throw new IllegalArgumentException("no row " + n);
      row = h.itemView;
    } else {
      AdapterView<?> av = (AdapterView<?>) list;
      // getChildAt counts from the first visible row, not from the adapter's first item.
      row = av.getChildAt(n - av.getFirstVisiblePosition());
      if (row == null || !row.isShown()) throw new Refused("row " + n + " of " + s[1] + " is not shown");
      if ("click".equals(how)) {
        if (enabled(row)) av.performItemClick(row, n, av.getItemIdAtPosition(n));
        return;
      }
    }
    if (!row.isShown()) throw new Refused("row " + n + " of " + s[1] + " is not shown");
    // The row's own view, or the first shown view inside it that takes the action, as a touch would.
    if ("longclick".equals(how)) {
      View v = find(row, w -> w.isShown() && w.isLongClickable());
      if (enabled(v)) v.performLongClick();
    } else if ("focus".equals(how)) find(row, v -> v.isShown() && v.isFocusable()).requestFocusFromTouch();
    else {
      View v = find(row, w -> w.isShown() && w.hasOnClickListeners());
      if (enabled(v)) tap(v);
    }
  }

  /**
   * A tap as a touchscreen gives it: down and up at the view's centre, through its window, so that
   * the view under the finger takes them (one that is focusable in touch mode and not focused takes
   * the focus instead of the click, as on a phone). A TV box has no touchscreen: the view is clicked.
   */
  private static void tap(View v) {
    if (Boolean.getBoolean("host.tv")) {
      v.performClick();
      return;
    }
    int[] at = new int[2];
    v.getLocationInWindow(at);
    long now = android.os.SystemClock.uptimeMillis();
    for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
      android.view.MotionEvent e = android.view.MotionEvent.obtain(now, now, action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0);
      e.setSource(android.view.InputDevice.SOURCE_TOUCHSCREEN);
      v.getRootView().getViewRootImpl().dispatchInputEvent(e);
      ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
  }

  /** A disabled view takes no tap, as on a touchscreen: false, with a note, when v is disabled. */
  private static boolean enabled(View v) {
    if (!v.isEnabled()) System.out.println("(" + (v.getId() > 0 ? name(v) : v.getClass().getSimpleName()) + " is disabled: the tap does nothing)");
    return v.isEnabled();
  }

  private static View find(View v, java.util.function.Predicate<View> takes) {
    if (takes.test(v)) return v;
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        View found = find(g.getChildAt(i), takes);
        // A child that comes back as itself without passing the test holds nothing that takes the
        // action, so the search goes on to the next child and in the end falls back to v.
        if (found != g.getChildAt(i) || takes.test(found)) return found;
      }
    }
    return v;
  }

  private void start(String[] s) throws Exception {
    Intent intent = new Intent();
    intent.setClassName(RuntimeEnvironment.getApplication(), s[1].contains(".") ? s[1] : RuntimeEnvironment.getApplication().getPackageName() + "." + s[1]);
    if (s.length > 2) {
      for (String kv : s[2].split("\\s+")) {
        String[] p = kv.split("=", 2);
        String value = p.length > 1 ? p[1] : "";
        // A whole number goes as an int extra (movieId, season, ...), anything else as a string;
        // in double quotes it goes as the string inside them (VodId="201").
        try {
          // A lone quote (length 1) is not stripped and goes through the number parse.
          if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) intent.putExtra(p[0], value.substring(1, value.length() - 1));
          else intent.putExtra(p[0], Integer.parseInt(value));
        } catch (NumberFormatException text) {
          intent.putExtra(p[0], value);
        }
      }
    }
    launch(intent);
  }

  private View view(String idName) {
    Activity a = current();
    int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
    View v = null;
    for (View root : roots()) {
      // A shown view with the id is preferred over a hidden one in any window.
      if (v == null && id != 0) v = shown(root, id);
    }
    for (View root : roots()) {
      if (v == null && id != 0) v = root.findViewById(id);
    }
    if (v == null) throw new IllegalArgumentException("no view " + idName);
    if (!v.isShown()) throw new Refused(idName + " is not shown, a user can't reach it (" + hidden(v) + ")");
    String unseen = unseen(v);
    if (unseen != null) throw new Refused(idName + " is not seen, a user can't reach it (" + unseen + ")");
    return v;
  }

  /**
   * Why a shown view is out of a user's sight, or null: it or a parent is fully transparent (alpha
   * 0), or it lies outside its window once a scrolling parent has brought it in as a swipe would.
   */
  private static String unseen(View v) {
    for (View at = v; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
      if (at.getAlpha() == 0f) return at == v ? "alpha 0" : "inside " + (at.getId() > 0 ? name(at) : at.getClass().getSimpleName()) + ", which has alpha 0";
    }
    v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
    int[] at = new int[2];
    v.getLocationInWindow(at);
    View window = v.getRootView();
    if (!android.graphics.Rect.intersects(new android.graphics.Rect(0, 0, window.getWidth(), window.getHeight()),
        new android.graphics.Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight()))) return "outside the window";
    return null;
  }

  /** A step the user can't take; it is refused with a message. */
  private static class Refused extends RuntimeException {
    Refused(String message) {
      super(message);
    }
  }

  /** The first view with this id that is on the screen (it and every parent visible), or null. */
  private static View shown(View v, int id) {
    if (v.getId() == id && v.isShown()) return v;
    if (!(v instanceof ViewGroup) || v.getVisibility() != View.VISIBLE) return null;
    ViewGroup g = (ViewGroup) v;
    for (int i = 0; i < g.getChildCount(); i++) {
      View found = shown(g.getChildAt(i), id);
      if (found != null) return found;
    }
    return null;
  }

  /** Why a view is not shown: it or the nearest parent that is GONE or INVISIBLE. */
  private static String hidden(View v) {
    for (View at = v; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
      if (at.getVisibility() != View.VISIBLE) {
        String state = at.getVisibility() == View.GONE ? "GONE" : "INVISIBLE";
        return at == v ? state : "inside " + (at.getId() > 0 ? name(at) : at.getClass().getSimpleName()) + ", which is " + state;
      }
    }
    return "not attached to a window";
  }

  /**
   * Sends a key press to the window that has focus (the newest dialog, else the activity's) through
   * its view root, as the system does: the focused view gets it first, and an arrow that no view
   * takes moves the focus.
   */
  private void key(View window, int code) {
    for (View root : roots()) {
      // Only the target root has window focus, so the key goes to it and no other root behaves as
      // if it had focus.
      if (root.hasWindowFocus() != (root == window)) ((org.robolectric.shadows.ShadowViewRootImpl) org.robolectric.shadow.api.Shadow.extract(root.getViewRootImpl())).callWindowFocusChanged(root == window);
    }
    // The window takes the focus on the next frame; a key sent before it would be dropped.
    ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
    long now = android.os.SystemClock.uptimeMillis();
    // A TV box's arrows and centre key come from its remote's D-pad (a text field lets them move
    // the focus on); other keys, and a phone's, from a keyboard.
    boolean dpad = Boolean.getBoolean("host.tv") && code >= KeyEvent.KEYCODE_DPAD_UP && code <= KeyEvent.KEYCODE_DPAD_CENTER;
    for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
      window.getViewRootImpl().dispatchInputEvent(new KeyEvent(now, now, action, code, 0, 0,
          android.view.KeyCharacterMap.VIRTUAL_KEYBOARD, 0, 0, dpad ? android.view.InputDevice.SOURCE_DPAD : android.view.InputDevice.SOURCE_KEYBOARD));
      ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
  }

  /** The current activity's open dialogs' windows, the newest first, then the activity's. */
  private java.util.List<View> roots() {
    java.util.List<View> roots = new java.util.ArrayList<>();
    java.util.List<android.app.Dialog> dialogs = new java.util.ArrayList<>(org.robolectric.shadows.ShadowDialog.getShownDialogs());
    java.util.Collections.reverse(dialogs);
    for (android.app.Dialog d : dialogs) {
      android.content.Context owner = d.getContext();
      while (!(owner instanceof Activity) && owner instanceof android.content.ContextWrapper) owner = ((android.content.ContextWrapper) owner).getBaseContext();
      // A dialog of an activity below stays with it, out of sight, until that activity is on top again.
      if (d.isShowing() && d.getWindow() != null && (!(owner instanceof Activity) || owner == current())) roots.add(d.getWindow().getDecorView());
    }
    roots.add(current().getWindow().getDecorView());
    return roots;
  }

  /** Runs the main looper for ms of clock time, in real time too so that background work ends. */
  private void settle(long ms) {
    long end = System.currentTimeMillis() + ms;
    do {
      ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
      shadowOf(Looper.getMainLooper()).idle();
      follow();
      frame();
      try { Thread.sleep(10); } catch (InterruptedException e) { return; }
    } while (System.currentTimeMillis() < end);
  }

  private Bitmap frame;

  /** Draws the screen as the display would each frame; views that animate as they draw need it. */
  private void frame() {
    if (stack.isEmpty()) return;
    for (View root : roots()) {
      if (root.getWidth() == 0 || root.getHeight() == 0) continue;
      if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
        frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      }
      root.draw(new android.graphics.Canvas(frame));
    }
  }

  /** Starts the activities the app asked for and drops the finished ones, as the system would. */
  private void follow() {
    Intent next;
    while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
      if (android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
        answer(next);
        continue;
      }
      if (next.getComponent() == null) {
        System.out.println("(intent not handled here: " + next + ")");
        continue;
      }
      if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
        while (!stack.isEmpty()) stack.pop().pause().stop().destroy();
      }
      try {
        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        if (!stack.isEmpty()) stack.peek().pause();
        stack.push(Robolectric.buildActivity(cls, next).setup());
      } catch (ClassNotFoundException e) {
        System.out.println("! " + e);
      }
    }
    // Each finished activity is popped and the one beneath it resumed; an empty stack ends the run
    // with exit code 0.
    while (!stack.isEmpty() && (stack.peek().get().isFinishing() || stack.peek().get().isDestroyed())) {
      ActivityController<? extends Activity> done = stack.pop();
      if (!done.get().isDestroyed()) done.pause().stop().destroy();
      if (!stack.isEmpty()) stack.peek().resume();
    }
    if (stack.isEmpty()) {
      System.out.println("(no activity left)");
      System.exit(0);
    }
  }

  /**
   * Answers a runtime permission request as the user does in the system's dialog: Allow, or Deny
   * when the run has -Dhost.permissions=deny. The activity that asked gets the result.
   */
  private void answer(Intent request) {
    String[] names = request.getStringArrayExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
    boolean deny = "deny".equals(System.getProperty("host.permissions"));
    int[] results = new int[names.length];
    java.util.Arrays.fill(results, deny ? android.content.pm.PackageManager.PERMISSION_DENIED : android.content.pm.PackageManager.PERMISSION_GRANTED);
    if (deny) shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(names);
    else shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
    System.out.println("(permission " + (deny ? "denied" : "granted") + ": " + String.join(", ", names) + ")");
    Intent result = new Intent().putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
        .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
    shadowOf(current()).receiveResult(request, Activity.RESULT_OK, result);
  }

  private void shot(String file) throws Exception {
    View root = current().getWindow().getDecorView();
    // A bitmap can't have a side of 0, hence at least 1 by 1.
    Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
    android.graphics.Canvas canvas = new android.graphics.Canvas(b);
    root.draw(canvas);
    // The open dialogs on top, the oldest first, each where its window's gravity puts it, over the
    // dim that its window asks for.
    java.util.List<View> roots = roots();
    // The last root is the activity's window, drawn above, so the loop starts at the oldest
    // dialog.
    for (int i = roots.size() - 2; i >= 0; i--) {
      View dialog = roots.get(i);
      android.view.WindowManager.LayoutParams lp = (android.view.WindowManager.LayoutParams) dialog.getLayoutParams();
      if ((lp.flags & android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(android.graphics.Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
      android.graphics.Rect at = new android.graphics.Rect();
      android.view.Gravity.apply(lp.gravity != 0 ? lp.gravity : android.view.Gravity.CENTER, dialog.getWidth(), dialog.getHeight(),
          new android.graphics.Rect(0, 0, b.getWidth(), b.getHeight()), lp.x, lp.y, at);
      canvas.save();
      canvas.translate(at.left, at.top);
      dialog.draw(canvas);
      canvas.restore();
    }
    try (FileOutputStream out = new FileOutputStream(file)) {
      b.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("(saved " + file + ")");
  }

  private int toasts;

  private void print() {
    Activity a = current();
    // Only toasts shown since the last print are reported, and then only the newest one's text.
    if (org.robolectric.shadows.ShadowToast.shownToastCount() > toasts) {
      toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
      System.out.println("(toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + ")");
    }
    System.out.println("== " + a.getClass().getName());
    java.util.List<View> roots = roots();
    for (int i = 0; i < roots.size() - 1; i++) {
      System.out.println("  -- dialog");
      print(roots.get(i), "    ");
    }
    print(a.getWindow().getDecorView(), "  ");
    System.out.println();
  }

  private void print(View v, String indent) {
    if (v.getVisibility() != View.VISIBLE) return;
    String id = v.getId() > 0 ? name(v) : null;
    String text = v instanceof TextView ? ((TextView) v).getText().toString() : null;
    if (id != null || (text != null && !text.isEmpty())) {
      StringBuilder sb = new StringBuilder(indent);
      sb.append(id != null ? id : "-").append(" (").append(v.getClass().getSimpleName()).append(")");
      if (text != null && !text.isEmpty()) sb.append(" \"").append(text.replace('\n', ' ')).append('"');
      if (v.isFocused()) sb.append(" [focused]");
      System.out.println(sb);
      indent = indent + "  ";
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent);
    }
  }

  private static String name(View v) {
    try {
      return v.getResources().getResourceEntryName(v.getId());
    } catch (Exception e) {
      return String.valueOf(v.getId());
    }
  }
}
