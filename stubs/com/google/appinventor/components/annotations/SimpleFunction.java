package com.google.appinventor.components.annotations;

/** Stand-in for App Inventor's @SimpleFunction, with the elements the project sets. */
public @interface SimpleFunction {
    String description();
}
