package com.ralteria.kpsystem.core;

/**
 * Payment flow settings: the theme of the payment screens (-1 for the default) and whether the
 * app shows its own result screen instead of the payment one.
 */
public class AppPreference {

    public static int selectedTheme = -1;

    private boolean overrideResultScreen;

    public boolean isOverrideResultScreen() {
        return overrideResultScreen;
    }
}
