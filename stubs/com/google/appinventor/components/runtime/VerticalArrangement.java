/*
 * Stacks added views vertically; unlike App Inventor's, it lacks alignment, size and color
 * properties.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

/** Stand-in for App Inventor's VerticalArrangement: a container that shows its components one below another. */
public class VerticalArrangement implements Component, ComponentContainer {
    private final ComponentContainer container;
    protected final LinearLayout view;

    public VerticalArrangement(ComponentContainer container) {
        this.container = container;
        view = new LinearLayout(container.$context());
        view.setOrientation(LinearLayout.VERTICAL);
        container.$add(view);
    }

    @Override
    public Form $form() {
        return container.$form();
    }

    @Override
    public Activity $context() {
        return container.$context();
    }

    @Override
    public void $add(View child) {
        view.addView(child);
    }
}
