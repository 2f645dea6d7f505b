/*
 * Reads and drives the Robolectric UI as a user would see it. waitUntil is the polling loop that
 * tests use for asynchronous work. windows() reads the window manager's private list of root
 * views, and visibleText and screenshot build on it, so they cover activities, dialogs and toasts
 * together.
 */
package com.telnolia.hihealthy.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What a person would see and do: visible text, waiting for the back end, screenshots. */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitUntil(BooleanSupplier condition, long timeoutMs) {
        // The deadline is checked only after the condition, so the condition gets at least one try
        // even with a timeout of 0.
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // Idling runs whatever callbacks have been posted to the main looper so far.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out after " + timeoutMs + " ms");
            }
            SystemClock.sleep(0);
            try {
                // The real 10 ms sleep gives server and worker threads time to answer before the
                // next idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag before failing, so callers can still see it.
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /** Every window on screen (activities, dialogs, toasts), bottom first. */
    @SuppressWarnings("unchecked")
    public static List<View> windows() {
        try {
            Field views = WindowManagerGlobal.class.getDeclaredField("mViews");
            views.setAccessible(true);
            // Copying the hidden mViews list keeps later window changes from disturbing the
            // caller's loop.
            return new ArrayList<>((List<View>) views.get(WindowManagerGlobal.getInstance()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text of every visible TextView (buttons and edit fields included) in every window. */
    public static List<String> visibleText() {
        List<String> out = new ArrayList<>();
        for (View root : windows()) {
            collect(root, out);
        }
        return out;
    }

    public static String visibleTextJoined() {
        return String.join("\n", visibleText());
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE drops its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field counts by its hint, so placeholders appear in the list too.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.add(shown.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity and the windows above it (dialogs) into one PNG. */
    public static File screenshot(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // At least 1 pixel each way, because createBitmap rejects a zero size before layout.
        int w = Math.max(decor.getWidth(), 1);
        int h = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        for (View root : windows()) {
            // Skips the activity's own decor and any window not yet laid out.
            if (root == decor || root.getWidth() == 0 || root.getHeight() == 0) {
                continue;
            }
            // Each window above dims what lies under it with translucent black and is then drawn
            // centred; a 600x400 dialog on a 1080x1920 decor is offset by (240, 760).
            canvas.drawColor(0x66000000);
            canvas.save();
            canvas.translate((w - root.getWidth()) / 2f, (h - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
