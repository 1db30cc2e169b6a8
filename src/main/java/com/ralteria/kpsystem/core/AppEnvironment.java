package com.ralteria.kpsystem.core;

/**
 * The payment environment the application runs against.
 */
public enum AppEnvironment {
    SANDBOX
}
