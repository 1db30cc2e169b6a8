package com.ralteria.kpsystem.ui.main;

import com.ralteria.kpsystem.R;

/**
 * A static screen like the contact screen, with the privacy policy text of its layout.
 */
public class ActivityPrivacyPolicy extends ActivityContact {
    @Override
    public int getContentLayout() {
        return R.layout.activity_privacy_policy;
    }
}
