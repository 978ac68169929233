package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.view.View;

/** Stand-in for App Inventor's ComponentContainer: a form or an arrangement that holds components. */
public interface ComponentContainer {
    Form $form();

    Activity $context();

    /** Shows a visible component's view in this container. */
    void $add(View view);
}
