/*
 * Holds helpers shared with FBLogTest. createInForm builds a Robolectric Form activity and an
 * FBLog in it, and appEventsLog gathers what the SDK wrote under its app-events log tag. run logs
 * one event, named by the event property or "Scan" by default, and prints that log.
 */
package com.dravatix.fblog;

import static org.robolectric.Shadows.shadowOf;

import com.google.appinventor.components.runtime.Form;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The host's part for FBLog: a form creates it and logs the event named by -Devent, then this prints
 * the events that the Facebook SDK created. Run with mvn -q test -Dtest=FBLogRun -Devent=NAME.
 */
@RunWith(RobolectricTestRunner.class)
public class FBLogRun {
    /** Creates FBLog in a new form, with the Google ad-id service that the SDK asks for declared absent. */
    static FBLog createInForm() {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        return new FBLog(Robolectric.buildActivity(Form.class).setup().get());
    }

    /** What the SDK logged of the app events it created or refused. */
    static String appEventsLog() {
        StringBuilder log = new StringBuilder();
        // One line per message, in logging order, whether the SDK created the event or skipped it.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FacebookSDK.AppEvents")) log.append(item.msg).append('\n');
        return log.toString();
    }

    @Test
    public void run() {
        createInForm().LogEvent(System.getProperty("event", "Scan"));
        System.out.print(appEventsLog());
    }
}
