/*
 * Drives the app's three screens under Robolectric, going from the launcher's splash and form
 * through NameActivity's two scanner pads to ResultActivity's figure. The submit, touch and
 * resultOfScan helpers chain the screens: each takes the Intent an activity started from its
 * shadow and builds the next activity with it, so names travel through the real extras. Every wait
 * goes through waitFor, so timers and posted ad loads run only when it idles the main looper.
 */
package com.CalvoVia.lovematchfingrescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class LoveMatchTest {

    /**
     * Order is name, birth, love name, love birth; the toasts array and submit's values array
     * follow the same order, so reordering here breaks both.
     */
    private static final int[] FIELDS = {R.id.NameEditText, R.id.Birth, R.id.LoveNameEditText, R.id.LoverBirth};

    @Test
    public void launcherShowsSplashThenFormAndLoadsInterstitial() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The manifest's launcher must resolve to MainActivity, the same lookup Launcher makes.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // Taken before setup so the lower bound below covers the whole splash, measured in wall
        // time because waitFor really sleeps.
        long started = System.currentTimeMillis();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        View splash = main.findViewById(R.id.splash);
        View form = main.findViewById(R.id.MainData);
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertEquals(View.INVISIBLE, form.getVisibility());

        waitFor(() -> form.getVisibility() == View.VISIBLE);
        assertTrue(System.currentTimeMillis() - started >= 2700);
        assertEquals(View.INVISIBLE, splash.getVisibility());

        // Read by reflection; the stub InterstitialAd only marks itself loaded when its posted
        // runnable runs, which the idle calls inside waitFor already did.
        Field interstitial = MainActivity.class.getDeclaredField("interstitial");
        interstitial.setAccessible(true);
        assertTrue(((InterstitialAd) interstitial.get(main)).isLoaded());
    }

    @Test
    public void formReportsFirstEmptyFieldThenHandsBothNamesToNameActivity() {
        String[] toasts = {"Please Entre Your Name...", "Please Entre Your BirthDay",
                "Please Entre Your Love Name...", "Please Entre Your Love BirthDay"};
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // For example, when empty is 2, name and birth get "x" and both love fields are blank, so
        // the toast must be "Please Entre Your Love Name...".
        for (int empty = 0; empty < FIELDS.length; empty++) {
            // fields before `empty` are filled, the rest left empty: only the first empty one is reported
            for (int i = 0; i < FIELDS.length; i++) {
                ((EditText) main.findViewById(FIELDS[i])).setText(i < empty ? "x" : "");
            }
            main.findViewById(R.id.SubmitBtn).performClick();
            assertEquals(toasts[empty], ShadowToast.getTextOfLatestToast());
            // getNextStartedActivity also removes what it returns, so each pass checks only its
            // own click started nothing.
            assertNull(shadowOf(main).getNextStartedActivity());
        }

        NameActivity scanner = submit("Raj", "Simran");
        assertEquals("Raj", text(scanner, R.id.apnaNaam));
        assertEquals("Simran", text(scanner, R.id.LoverKaNaam));
    }

    @Test
    public void bothPadsHeldStartScanThatOpensResultWithBothNames() throws Exception {
        NameActivity scanner = submit("Raj", "Simran");
        View scan = scanner.findViewById(R.id.scan);

        // one pad at a time, lifted in between, starts nothing
        touch(scanner, R.id.LarkaWalaScanner, MotionEvent.ACTION_DOWN);
        touch(scanner, R.id.LarkaWalaScanner, MotionEvent.ACTION_UP);
        touch(scanner, R.id.LarkiWalaScanner, MotionEvent.ACTION_DOWN);
        // The girl's pad is down but the boy's was lifted, so no scan starts yet.
        assertEquals(View.INVISIBLE, scan.getVisibility());
        assertNull(ShadowToast.getLatestToast());

        // The pad pressed above is still down, so this press makes both held at once.
        touch(scanner, R.id.LarkaWalaScanner, MotionEvent.ACTION_DOWN);
        assertEquals("Nice", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, scan.getVisibility());

        Intent result = resultOfScan(scanner);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("Raj", result.getStringExtra("LarkaKaNaamWalaBundle"));
        assertEquals("Simran", result.getStringExtra("LarkiKaNaamWalaBundle"));

        // the timer stops once the result opens, and a new scan on coming back opens it again
        int ticks = scanner.counter;
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ticks, scanner.counter);
        // Both pads are lifted first so the next two presses form a new both-held pair.
        touch(scanner, R.id.LarkaWalaScanner, MotionEvent.ACTION_UP);
        touch(scanner, R.id.LarkiWalaScanner, MotionEvent.ACTION_UP);
        touch(scanner, R.id.LarkaWalaScanner, MotionEvent.ACTION_DOWN);
        touch(scanner, R.id.LarkiWalaScanner, MotionEvent.ACTION_DOWN);
        assertEquals(ResultActivity.class.getName(), resultOfScan(scanner).getComponent().getClassName());
    }

    @Test
    public void resultShowsBothNamesAndTheSamePercentageForTheSameCouple() throws Exception {
        NameActivity scanner = submit("Raj", "Simran");
        touch(scanner, R.id.LarkaWalaScanner, MotionEvent.ACTION_DOWN);
        touch(scanner, R.id.LarkiWalaScanner, MotionEvent.ACTION_DOWN);
        // The same Intent builds two ResultActivity instances below, proving the figure depends
        // only on the extras.
        Intent handOn = resultOfScan(scanner);

        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, handOn).setup().get();
        assertEquals("Raj", text(result, R.id.apnaNaam));
        assertEquals("Simran", text(result, R.id.LoverKaNaam));
        int match = percentage(result);
        assertEquals(match, percentage(Robolectric.buildActivity(ResultActivity.class, handOn).setup().get()));

        // a couple whose names hash below zero still gets a figure from 0 to 100, and another one
        Intent other = new Intent(handOn).putExtra("LarkaKaNaamWalaBundle", "Heer")
                .putExtra("LarkiKaNaamWalaBundle", "Ranjha");
        // This only holds for these two couples; with 101 possible figures, other couples can
        // share one.
        assertNotEquals(match, percentage(Robolectric.buildActivity(ResultActivity.class, other).setup().get()));
    }

    // Fills the form as a user would and opens NameActivity with what MainActivity hands on
    private static NameActivity submit(String name, String loveName) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] values = {name, "1 Jan 2000", loveName, "2 Feb 2001"};
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) main.findViewById(FIELDS[i])).setText(values[i]);
        }
        main.findViewById(R.id.SubmitBtn).performClick();
        // Null here, from a rejected form, fails at the next line rather than with a clear
        // message.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NameActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(NameActivity.class, next).setup().get();
    }

    private static Intent resultOfScan(NameActivity scanner) throws InterruptedException {
        // peek leaves the Intent queued so the get on the next line can return and remove it.
        waitFor(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        return shadowOf(scanner).getNextStartedActivity();
    }

    private static void touch(NameActivity scanner, int pad, int action) {
        // Arguments are down time 0, event time 0, the action, x 10, y 10 and no meta state; the
        // event goes straight to the pad.
        scanner.findViewById(pad).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int percentage(ResultActivity result) {
        String shown = text(result, R.id.percentage);
        // The pattern rejects a minus sign, so a negative figure fails here, but it allows up to
        // 999, hence the separate upper bound.
        assertTrue(shown, shown.matches("\\d{1,3}%"));
        int match = Integer.parseInt(shown.substring(0, shown.length() - 1));
        assertTrue(shown, match <= 100);
        return match;
    }

    // The app's timers run on their own threads and post to the main looper: run what they post until done
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 100 ms, about 20 seconds, before the final assertion reports the
        // wait as failed.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
