package com.google.appinventor.components.annotations;

/** Stand-in for App Inventor's @UsesPermissions, with the elements the project sets. */
public @interface UsesPermissions {
    String permissionNames();
}
