package com.google.appinventor.components.runtime;

import android.widget.TextView;

/** Stand-in for App Inventor's Label: a text in its container. */
public class Label implements Component {
    private final TextView view;

    public Label(ComponentContainer container) {
        view = new TextView(container.$context());
        container.$add(view);
    }

    public void Text(String text) {
        view.setText(text);
    }
}
