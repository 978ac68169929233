package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for App Inventor's Image: a picture from the app's assets in its container. */
public class Image implements Component {
    private final Activity context;
    private final ImageView view;

    public Image(ComponentContainer container) {
        context = container.$context();
        view = new ImageView(context);
        container.$add(view);
    }

    public void Picture(String path) throws IOException {
        // Opens only an asset; App Inventor's Picture also takes files and URLs.
        try (InputStream picture = context.getAssets().open(path)) {
            view.setImageDrawable(Drawable.createFromStream(picture, path));
        }
    }
}
