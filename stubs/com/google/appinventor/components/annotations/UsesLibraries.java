package com.google.appinventor.components.annotations;

/** Stand-in for App Inventor's @UsesLibraries, with the elements the project sets. */
public @interface UsesLibraries {
    String libraries();
}
