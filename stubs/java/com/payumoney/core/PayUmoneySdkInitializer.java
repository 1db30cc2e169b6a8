/*
 * Stand-in for the PayUmoney payment SDK (com.payumoney.core), a billing service this build cannot
 * have: the payment parameters the app builds.
 */
package com.payumoney.core;

public class PayUmoneySdkInitializer {

    public static class PaymentParam {

        private String merchantHash;

        public void setMerchantHash(String merchantHash) {
            this.merchantHash = merchantHash;
        }
    }
}
