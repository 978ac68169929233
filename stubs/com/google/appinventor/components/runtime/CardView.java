package com.google.appinventor.components.runtime;

import android.graphics.Color;

/** Stand-in for a CardView component: a raised, light grey vertical container. */
public class CardView extends VerticalArrangement {
    public CardView(ComponentContainer container) {
        super(container);
        view.setBackgroundColor(Color.LTGRAY);
        view.setElevation(8);
        view.setPadding(16, 16, 16, 16);
    }
}
