/*
 * Checks that creating FBLog initialises the Facebook SDK with debugging, codeless debug logging,
 * auto-logging, lifecycle tracking and app-event logging turned on. It also checks that each
 * logging method makes the SDK create an event with the expected JSON fields. Matches are found in
 * the SDK's own log lines, read through FBLogRun.appEventsLog.
 */
package com.dravatix.fblog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.internal.ActivityLifecycleTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FBLogTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh form and FBLog.
     */
    private final FBLog fbLog = FBLogRun.createInForm();

    /** Fails unless the SDK logged a created event that holds every one of the fields. */
    private static void assertCreated(String... fields) {
        String log = FBLogRun.appEventsLog();
        // All fields must appear on one created-event line, so fields from two different events
        // cannot add up to a match.
        for (String line : log.split("\n")) {
            if (line.startsWith("Created app event") && Arrays.stream(fields).allMatch(line::contains)) return;
        }
        fail("No created event with " + Arrays.toString(fields) + " in:\n" + log);
    }

    @Test
    public void creationSetsTheSdkUp() {
        assertTrue(FacebookSdk.isInitialized());
        assertEquals("YOUR_FACEBOOK_APP_ID", FacebookSdk.getApplicationId());
        assertTrue(FacebookSdk.isDebugEnabled());
        assertTrue(FacebookSdk.getCodelessDebugLogEnabled());
        assertTrue(FacebookSdk.getAutoLogAppEventsEnabled());
        assertTrue(ActivityLifecycleTracker.isTracking());
        assertTrue(FacebookSdk.isLoggingBehaviorEnabled(LoggingBehavior.APP_EVENTS));
    }

    @Test
    public void logEventLogsACustomEvent() {
        fbLog.LogEvent("Scan");
        assertCreated("\"_eventName\":\"Scan\"");
    }

    @Test
    public void logAddToCartEvent() {
        // The third argument is expected as _valueToSum, and the currency as USD, though no
        // currency is passed.
        fbLog.logAddToCartEvent("sku-1", "product", 5);
        assertCreated("\"_eventName\":\"fb_mobile_add_to_cart\"", "\"_valueToSum\":5", "\"fb_content_id\":\"sku-1\"",
                "\"fb_content_type\":\"product\"", "\"fb_currency\":\"USD\"");
    }

    @Test
    public void logInitiateCheckoutEvent() {
        fbLog.logInitiateCheckoutEvent("sku-2", "product", 7);
        // Besides the id, type and value, the event is expected to carry one item and no payment
        // info, values that no argument supplies.
        assertCreated("\"_eventName\":\"fb_mobile_initiated_checkout\"", "\"_valueToSum\":7", "\"fb_content_id\":\"sku-2\"",
                "\"fb_content_type\":\"product\"", "\"fb_num_items\":\"1\"", "\"fb_payment_info_available\":\"0\"", "\"fb_currency\":\"USD\"");
    }

    @Test
    public void logCustomizeProductEvent() {
        fbLog.logCustomizeProductEvent();
        assertCreated("\"_eventName\":\"CustomizeProduct\"");
    }

    @Test
    public void logStartTrialEvent() {
        fbLog.logStartTrialEvent("order-1", 3);
        // Here the first argument becomes fb_order_id rather than a content id.
        assertCreated("\"_eventName\":\"StartTrial\"", "\"_valueToSum\":3", "\"fb_order_id\":\"order-1\"", "\"fb_currency\":\"USD\"");
    }

    @Test
    public void logSubscribeEvent() {
        fbLog.logSubscribeEvent("order-2", 9);
        assertCreated("\"_eventName\":\"Subscribe\"", "\"_valueToSum\":9", "\"fb_order_id\":\"order-2\"", "\"fb_currency\":\"USD\"");
    }

    @Test
    public void aNameTheSdkRefusesIsLoggedAsInvalidAndTheFormGoesOn() {
        // The SDK refuses a name starting with "-" and logs it as skipped. The valid event logged
        // next must still be created, so a refusal neither stops later logging nor throws into the
        // form.
        fbLog.LogEvent("-Scan");
        fbLog.LogEvent("Scan");
        assertTrue(FBLogRun.appEventsLog().contains("Invalid app event: Skipping event named '-Scan'"));
        assertCreated("\"_eventName\":\"Scan\"");
    }
}
