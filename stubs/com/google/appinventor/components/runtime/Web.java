package com.google.appinventor.components.runtime;

import gnu.lists.LList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Stand-in for App Inventor's Web: an HTTP GET of Url that raises GotText, and JSON decoding. */
public class Web extends AndroidNonvisibleComponent {
    private String url = "";
    private int timeout;

    public Web(ComponentContainer container) {
        super(container.$form());
    }

    public void Url(String url) {
        this.url = url;
    }

    /** In milliseconds; 0 waits for ever. */
    public void Timeout(int timeout) {
        this.timeout = timeout;
    }

    public void Get() throws IOException {
        // Fetches on the calling thread and raises GotText before returning, and a timeout throws;
        // App Inventor's Web.Get works in the background, raises GotText later on the UI thread
        // and reports timeouts through TimedOut.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        int responseCode = connection.getResponseCode();
        String responseContent = "";
        try (InputStream body = responseCode < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            if (body != null) responseContent = new String(body.readAllBytes(), StandardCharsets.UTF_8);
        }
        form.raiseEvent(this, "GotText", url, responseCode, connection.getContentType(), responseContent);
    }

    /** JSON objects become lists of (name value) pairs, arrays lists. */
    public Object JsonTextDecode(String jsonText) throws JSONException {
        return decode(new JSONTokener(jsonText).nextValue());
    }

    private static Object decode(Object value) throws JSONException {
        List<Object> items = new ArrayList<>();
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            for (Iterator<String> names = object.keys(); names.hasNext(); ) {
                String name = names.next();
                items.add(LList.list2(name, decode(object.get(name))));
            }
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) items.add(decode(array.get(i)));
        } else {
            return value;
        }
        return new LList(items);
    }
}
