/*
 * Calls AppUtils' e-mail and pin code checks without any screen, so each case pins one boundary of
 * the accepted text.
 */
package com.ralteria.kpsystem;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralteria.kpsystem.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The e-mail and pin code rules of the registration and query forms.
 */
@RunWith(RobolectricTestRunner.class)
public class QueryRulesTest {

    @Test
    public void emailNeedsANameADomainAndATwoToFourLetterEnding() {
        assertTrue(AppUtils.isEmailValid("ravi.k-s@mail.example.com"));
        // Capital letters are accepted in every part of the address.
        assertTrue(AppUtils.isEmailValid("RAVI@EXAMPLE.IN"));
        assertFalse(AppUtils.isEmailValid("ravi@example"));
        assertFalse(AppUtils.isEmailValid("@example.com"));
        // Endings of one letter and five letters bracket the accepted two to four.
        assertFalse(AppUtils.isEmailValid("ravi@example.c"));
        assertFalse(AppUtils.isEmailValid("ravi@example.infos"));
        assertFalse(AppUtils.isEmailValid("ravi example@example.com"));
    }

    @Test
    public void pinCodeOfOtherThanSixDigitsIsFlagged() {
        // checkPincode returns true for a rejected code, so five and seven digits are flagged and
        // six digits are not.
        assertTrue(AppUtils.checkPincode("11000"));
        assertTrue(AppUtils.checkPincode("1100011"));
        assertFalse(AppUtils.checkPincode("110001"));
        // a single character is left to the form's own length check
        assertFalse(AppUtils.checkPincode("1"));
    }
}
