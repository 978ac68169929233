package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.view.ViewGroup;

/** Stand-in for App Inventor's Button: a button that raises Click, with the properties the screens set. */
public class Button implements Component {
    private final android.widget.Button view;

    public Button(ComponentContainer container) {
        Form form = container.$form();
        view = new android.widget.Button(container.$context());
        view.setOnClickListener(clicked -> form.raiseEvent(this, "Click"));
        container.$add(view);
    }

    public void Text(String text) {
        view.setText(text);
    }

    public void FontSize(float size) {
        view.setTextSize(size);
    }

    public void FontBold(boolean bold) {
        view.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    public void BackgroundColor(int argb) {
        view.setBackgroundColor(argb);
    }

    public void TextColor(int argb) {
        view.setTextColor(argb);
    }

    /** In pixels; -2 fills the container. */
    public void Width(int width) {
        // Only -2 maps; App Inventor's automatic -1 and percent values below -1000 pass unchanged,
        // and -1 is MATCH_PARENT.
        view.getLayoutParams().width = width == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : width;
        view.requestLayout();
    }
}
