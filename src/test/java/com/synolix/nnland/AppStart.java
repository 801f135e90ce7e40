package com.synolix.nnland;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import stubs.StandIn;

/**
 * The app's start, as a user runs it (README: "Start"): launches the launcher activity of the app's
 * manifest, runs the main looper, follows each activity the app starts, and writes every screen it
 * reaches as a PNG plus the texts it shows to target/start/, with the dialog showing on it. The main looper's
 * clock moves as real time does. Optional user steps, separated by ';':
 * {@code type:view_id=text}, {@code click:view_id}, {@code row:list_id=position[=long]}, {@code key:KEYCODE_NAME}, {@code wait:ms},
 * {@code back} (finishes the screen, returns to the one below). A view id is looked up in a showing dialog first,
 * then in the screen; a framework id is written {@code android:button1}. After the last step it waits a few seconds
 * for the screen to start the next one.
 * Run with {@code mvn -B test -Dtest=AppStart -Dstart.steps=...}; surefire's default run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON) // the App starts after the stand-in is up
public class AppStart {
    private static final int MAX_SCREENS = 12;
    /** How long (real time) the last screen may take to start the next one. */
    private static final long LINGER_MS = 10_000;
    private final File out = new File("target/start");
    private int shot;
    private final List<Activity> opened = new ArrayList<>();
    /** The real time (System.nanoTime) up to which the main looper's clock has been moved. */
    private long clockAt = System.nanoTime();
    /** The screen last written and its texts, so that a wait that changed nothing writes nothing. */
    private Activity lastWritten;
    private List<String> lastTexts = List.of();

    @Test
    public void start() throws Exception {
        out.mkdirs();
        StandIn standIn = StandIn.start();
        standIn.useAsProxy();
        standIn.backendDown = Boolean.getBoolean("start.backendDown"); // -Dstart.backendDown=true: backend unreachable
        Intent launch = launcherIntent();
        Activity current = open(launch);
        String steps = System.getProperty("start.steps", "");
        for (String step : steps.split(";")) {
            if (!step.isBlank()) {
                current = follow(current);
                if (step.trim().equals("back")) { // finishes this screen and returns to the one below
                    current.finish();
                    opened.remove(current);
                    current = opened.get(opened.size() - 1);
                    continue;
                }
                current = apply(current, step.trim());
            }
        }
        current = follow(current);
        while (lingerForNext(current)) current = follow(current);
        if (!current.isFinishing() && changed(current)) write(current);
    }

    private boolean changed(Activity activity) {
        return activity != lastWritten || !texts(activity).equals(lastTexts);
    }

    /** Runs the looper until the screen starts another one, at most LINGER_MS; true if it did. */
    private boolean lingerForNext(Activity current) throws InterruptedException {
        long end = System.currentTimeMillis() + LINGER_MS;
        while (System.currentTimeMillis() < end) {
            tick();
            if (peekNext(current) != null) return true;
        }
        return false;
    }

    private Intent peekNext(Activity current) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return next != null || current == null ? next : shadowOf(current).peekNextStartedActivity();
    }

    private Intent launcherIntent() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new AssertionError("the manifest names no launcher activity");
        ResolveInfo info = found.get(0);
        return main.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
    }

    /** Follows the activities the app starts, one after another, writing each screen. */
    private Activity follow(Activity current) throws Exception {
        for (int i = 0; i < MAX_SCREENS; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null && current != null) next = shadowOf(current).getNextStartedActivity();
            if (next == null || next.getComponent() == null) return current;
            current = open(next);
        }
        return current;
    }

    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        settle();
        Activity activity = controller.get();
        opened.add(activity);
        write(activity);
        return activity;
    }

    /** Applies one step; returns the screen it ends on (a wait follows the screens started meanwhile). */
    private Activity apply(Activity activity, String step) throws Exception {
        String kind = step.substring(0, step.indexOf(':'));
        String arg = step.substring(step.indexOf(':') + 1);
        switch (kind) {
            case "type" -> {
                String[] kv = arg.split("=", 2);
                ((TextView) find(activity, kv[0])).setText(kv[1]);
            }
            case "click" -> find(activity, arg).performClick();
            case "row" -> { // row:LIST_ID=position clicks (row:LIST_ID=position=long long-presses) a RecyclerView row
                String[] kv = arg.split("=", 3);
                androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) find(activity, kv[0]);
                list.scrollToPosition(Integer.parseInt(kv[1])); // a row below the fold is scrolled to first, as a user would
                settle();
                View row = list.findViewHolderForAdapterPosition(Integer.parseInt(kv[1])).itemView;
                if (kv.length > 2) row.performLongClick(); else row.performClick();
            }
            case "key" -> {
                int code = KeyEvent.keyCodeFromString(arg.startsWith("KEYCODE_") ? arg : "KEYCODE_" + arg);
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
            }
            case "wait" -> { // real time, with the main looper running, so background work can finish
                long end = System.currentTimeMillis() + Long.parseLong(arg);
                while (System.currentTimeMillis() < end) {
                    tick();
                    if (peekNext(activity) != null) activity = follow(activity);
                }
            }
            default -> throw new IllegalArgumentException("unknown step " + step);
        }
        settle();
        if (!activity.isFinishing() && (!kind.equals("wait") || changed(activity))) write(activity);
        return activity;
    }

    /** A view of the latest dialog showing on the activity that has it (a picker, an alert), else of the activity. */
    private View find(Activity activity, String name) {
        View v = null;
        for (Dialog d : dialogs(activity)) {
            View found = d.findViewById(id(name));
            if (found != null) v = found;
        }
        return v != null ? v : activity.findViewById(id(name));
    }

    /** The dialogs showing on the activity, in the order they were shown. */
    private static List<Dialog> dialogs(Activity activity) {
        List<Dialog> showing = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            android.content.Context c = d.getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper w) c = w.getBaseContext();
            if (d.isShowing() && c == activity && !showing.contains(d)) showing.add(d);
        }
        return showing;
    }

    private int id(String name) {
        String pkg = name.startsWith("android:") ? "android" : RuntimeEnvironment.getApplication().getPackageName();
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name.substring(name.indexOf(':') + 1), "id", pkg);
        if (id == 0) throw new IllegalArgumentException("no view id " + name);
        return id;
    }

    /** Runs the main looper until background work (IO threads posting back) has gone quiet. */
    private void settle() throws InterruptedException {
        for (int quiet = 0, round = 0; quiet < 3 && round < 200; round++) {
            boolean had = !shadowOf(Looper.getMainLooper()).isIdle();
            tick();
            quiet = had ? 0 : quiet + 1;
        }
    }

    /**
     * Sleeps 50 ms, then moves the main looper's clock by the real time passed since it last moved (at most
     * 100 ms, so the harness's own pauses, such as writing a screen, don't count), running what is due.
     */
    private void tick() throws InterruptedException {
        Thread.sleep(50);
        long now = System.nanoTime();
        long passed = Math.min((now - clockAt) / 1_000_000, 100);
        clockAt = now;
        shadowOf(Looper.getMainLooper()).idleFor(passed, TimeUnit.MILLISECONDS);
    }

    private void write(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = 1920, h = 1080;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (Dialog d : dialogs(activity)) { // dimmed screen, the dialog centred on it
            canvas.drawColor(0x99000000);
            View dv = d.getWindow().getDecorView();
            dv.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
            dv.layout(0, 0, dv.getMeasuredWidth(), dv.getMeasuredHeight());
            canvas.save();
            canvas.translate((w - dv.getMeasuredWidth()) / 2f, (h - dv.getMeasuredHeight()) / 2f);
            dv.draw(canvas);
            canvas.restore();
        }
        String name = String.format("%02d-%s", ++shot, activity.getClass().getSimpleName());
        try (FileOutputStream png = new FileOutputStream(new File(out, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        List<String> texts = texts(activity);
        lastWritten = activity;
        lastTexts = texts;
        try (PrintWriter txt = new PrintWriter(new File(out, name + ".txt"), StandardCharsets.UTF_8)) {
            texts.forEach(txt::println);
        }
        System.out.println("start: " + name + " " + texts);
    }

    /** The texts the screen shows, then those of each dialog showing on it. */
    private static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        for (Dialog d : dialogs(activity)) {
            texts.add("[dialog]");
            collect(d.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView text && text.getText().length() > 0) texts.add(text.getText().toString());
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
