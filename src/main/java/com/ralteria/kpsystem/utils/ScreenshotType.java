/*
 * Two constants, FULL and CUSTOM, with no fields or behaviour of their own.
 */
package com.ralteria.kpsystem.utils;

public enum ScreenshotType {
    FULL,
    CUSTOM;
}
