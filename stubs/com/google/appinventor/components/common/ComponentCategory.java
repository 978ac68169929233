package com.google.appinventor.components.common;

/** Stand-in for App Inventor's ComponentCategory: only the category the project names. */
public enum ComponentCategory {
    EXTENSION
}
