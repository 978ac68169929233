package com.google.appinventor.components.runtime;

/** Stand-in for App Inventor's Component: what a form creates, names and dispatches events of. */
public interface Component {
}
