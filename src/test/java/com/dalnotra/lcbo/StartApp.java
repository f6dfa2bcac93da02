/*
 * Runs the app step by step in device time, printing the screen text whenever it changes and
 * making each configured tap once its text is on screen. Each round advances the host by 100 ms.
 * quiet counts the time since the last change or tap, and the run stops once every tap has been
 * made and 5000 ms pass with nothing new. A missing start.taps gives no taps, and the host is
 * stopped even if the run throws.
 */
package com.dalnotra.lcbo;

import android.app.Activity;

import com.dalnotra.lcbo.testing.AppHost;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * README's start command: starts the replacement server and opens the app from its launcher
 * icon, as a device would, and prints each screen it shows. The user's taps come from the
 * setting start.taps (texts of the views to tap, comma-separated, in order); each is made once
 * its text is on the screen. The run ends when the app waits (no taps left and the screen stays
 * as it is) or after start.seconds (default 60) of the device's time.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // An empty property gives no taps at all, where splitting it would give one empty tap;
        // each text is trimmed where it is used.
        String[] taps = System.getProperty("start.taps", "").isEmpty()
                ? new String[0] : System.getProperty("start.taps").split(",");
        long seconds = Long.parseLong(System.getProperty("start.seconds", "60"));
        AppHost host = AppHost.start();
        try {
            host.launch();
            String shown = "";
            int next = 0;
            long quiet = 0;
            // passed counts device time in the host's 100 ms steps, not wall time, so
            // start.seconds=60 means at most 600 rounds.
            for (long passed = 0; passed < seconds * 1000; passed += 100) {
                host.run(Duration.ofMillis(100));
                String screen = host.screenText();
                if (!screen.equals(shown)) {
                    System.out.println(screen);
                    shown = screen;
                    quiet = 0;
                } else {
                    quiet += 100;
                }
                // Taps are made strictly in order, at most one per round, and only when the next
                // text is among those shown on the current activity's window.
                if (next < taps.length && AppHost.shownTexts(host.current().getWindow().getDecorView()).contains(taps[next].trim())) {
                    System.out.println("(tap \"" + taps[next].trim() + "\")\n");
                    host.tap(taps[next++].trim());
                    quiet = 0;
                } else if (next == taps.length && quiet >= 5000) {
                    break;
                }
            }
            // current() can be null, and the message covers that case.
            Activity last = host.current();
            System.out.println("The app shows " + (last == null ? "no screen" : last.getClass().getName()));
        } finally {
            host.stop();
        }
    }
}
