/*
 * Stand-in for the PayUmoney payment screens (com.payumoney.sdkui), a billing service this build
 * cannot have: no payment is ever taken, so the flow answers unpaid.
 */
package com.payumoney.sdkui.ui.utils;

import android.app.Activity;
import android.widget.Toast;

import com.payumoney.core.PayUmoneySdkInitializer;

public class PayUmoneyFlowManager {

    public static void startPayUMoneyFlow(PayUmoneySdkInitializer.PaymentParam paymentParam, Activity activity,
                                          int style, boolean overrideResultScreen) {
        Toast.makeText(activity, "Payment not completed: unpaid", Toast.LENGTH_LONG).show();
    }
}
