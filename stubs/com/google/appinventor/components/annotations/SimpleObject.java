package com.google.appinventor.components.annotations;

/** Stand-in for App Inventor's @SimpleObject, with the elements the project sets. */
public @interface SimpleObject {
    boolean external();
}
