/*
 * Drives the whole Recycle flow under Robolectric as a runnable test. The helpers start the
 * product server, answer ScanView's scan request and collect the texts on screen, and ScanViewTest
 * and ResultViewTest reuse them. run prints either the alert for an unknown product or the next
 * screen's title and texts.
 */
package io.zaldatec.damien_soulard.Recycle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.appinventor.components.runtime.BarcodeScanner;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.List;

import productserver.ProductServer;

/**
 * The host's part for the Recycle app: starts the product server, launches ScanView, answers its
 * scan with the barcode of -Dbarcode, launches the screen that ScanView starts, and prints what the
 * user sees. Run with mvn -q test -Dtest=RecycleRun -Dbarcode=CODE.
 */
@RunWith(RobolectricTestRunner.class)
public class RecycleRun {
    /** Starts the product server and points the JVM's HTTP proxy at it. */
    static HttpServer startProductServer() throws Exception {
        HttpServer server = ProductServer.start(Paths.get("stubs/products.json"));
        // The proxy properties make plain-HTTP connections that use the JVM's default proxy
        // handling go to the local server, which answers from stubs/products.json.
        System.setProperty("http.proxyHost", server.getAddress().getHostString());
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    /** The scanner's part: answers the scan that the screen asked for with the barcode. */
    static void scan(Activity screen, String barcode) {
        // getNextStartedActivity takes the scan intent that ScanView started, so this must follow
        // the screen's start, and it consumes that intent. The RESULT_OK reply carrying
        // SCAN_RESULT reaches Barcode_Scanner1, whose AfterScan starts the lookup.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra(BarcodeScanner.SCAN_RESULT, barcode));
    }

    /** Adds the texts that the view shows to texts, in order. */
    static List<String> texts(View view, List<String> texts) {
        // Walks depth first in child order; Buttons are TextViews too, so button labels are
        // included.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), texts);
        return texts;
    }

    @Test
    public void run() throws Exception {
        HttpServer server = startProductServer();
        try {
            ScanView scanView = Robolectric.buildActivity(ScanView.class).setup().get();
            scan(scanView, System.getProperty("barcode", ""));
            Intent started = shadowOf(scanView).getNextStartedActivity();
            // No started activity means GotText did not get 200 and showed the alert as a toast
            // instead.
            if (started == null) {
                System.out.println("Alert: " + ShadowToast.getTextOfLatestToast());
                return;
            }
            // The started intent is passed on so the new screen receives ScanView's start value
            // extra.
            Activity screen = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
            System.out.println(screen.getTitle() + ":");
            for (String text : texts(screen.findViewById(android.R.id.content), new java.util.ArrayList<>())) System.out.println("  " + text);
        } finally {
            server.stop(0);
        }
    }
}
