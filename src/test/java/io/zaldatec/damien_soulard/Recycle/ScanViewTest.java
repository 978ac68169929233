/*
 * Tests ScanView against the local product server, which RecycleRun starts before each test and
 * which is stopped after it. The tests cover the launcher entry, scans started on open and by the
 * button, the known and unknown barcode paths, closing on back, and the argument counts that the
 * frame accepts.
 */
package io.zaldatec.damien_soulard.Recycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.appinventor.components.runtime.BarcodeScanner;
import com.google.appinventor.components.runtime.Form;
import com.sun.net.httpserver.HttpServer;

import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScanViewTest {
    private HttpServer server;
    private ScanView scanView;

    @Before
    public void launch() throws Exception {
        server = RecycleRun.startProductServer();
        Context context = RuntimeEnvironment.getApplication();
        // Launching with the package's launch intent, not with ScanView's class alone, lets the
        // first test show that ScanView is the screen the app opens on.
        scanView = Robolectric.buildActivity(ScanView.class, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup().get();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void theAppOpensOnScanViewWhichStartsAScan() {
        assertEquals(ScanView.class.getName(), scanView.getIntent().getComponent().getClassName());
        assertEquals(BarcodeScanner.SCAN_INTENT, shadowOf(scanView).getNextStartedActivity().getAction());
    }

    @Test
    public void scanButtonScansAndAKnownBarcodeOpensResultViewWithTheProduct() {
        // Drops the scan that Initialize started, so the next started activity can only come from
        // the click.
        shadowOf(scanView).getNextStartedActivity();
        ((ViewGroup) ((ViewGroup) scanView.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        // Peeks rather than takes, leaving the intent for RecycleRun.scan to consume.
        assertEquals(BarcodeScanner.SCAN_INTENT, shadowOf(scanView).peekNextStartedActivity().getAction());
        // The stub knows this barcode, and the product JSON it returns reaches resultView
        // unchanged as the start value.
        RecycleRun.scan(scanView, "1111111111116");
        Intent started = shadowOf(scanView).getNextStartedActivity();
        assertEquals(resultView.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra(Form.START_VALUE).contains("\"packaging_tags\":[\"en:glass-jar\""));
    }

    @Test
    public void anUnknownBarcodeShowsProductNotFoundAndOpensNothing() {
        RecycleRun.scan(scanView, "999");
        assertEquals("Product not found", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scanView).getNextStartedActivity());
        // The alert leaves ScanView open for another scan.
        assertFalse(scanView.isFinishing());
    }

    @Test
    public void backPressedClosesTheApplication() {
        // dispatchEvent returns true when a handler is registered for the pair. Here it runs
        // BackPressed, whose close application call finishes the activity.
        assertTrue(scanView.dispatchEvent(scanView, "ScanView", "BackPressed", new Object[0]));
        assertTrue(scanView.isFinishing());
    }

    @Test
    public void runtimeProceduresMatchTheArgumentsTheyApplyTo() {
        ScanView$frame frame = new ScanView$frame();
        CallContext context = new CallContext();
        Object[] args = new Object[0];
        // A match result of 0 means the frame accepts the call: selector 13 with one argument, as
        // 4097 packs, and selectors 14 and 15 with four, as 16388 packs.
        assertEquals(0, frame.match1(new ModuleMethod(frame, 13, null, 4097), new RuntimeException(), context));
        assertEquals(0, frame.match4(new ModuleMethod(frame, 14, null, 16388), scanView, "ScanView", "BackPressed", args, context));
        assertEquals(0, frame.match4(new ModuleMethod(frame, 15, null, 16388), scanView, "BackPressed", Boolean.TRUE, args, context));
    }
}
