/*
 * Checks the string rules the login and register screens apply before sending anything: email
 * format, password length and whitespace, and name length. Each rule is tested just below and just
 * above its limits. A password of 5 characters fails, 6 passes and 65 fails. A name of 1 character
 * fails, 2 passes and 65 fails.
 */
package com.calravex.calravex.auth

import com.calravex.calravex.common.utils.isValidEmail
import com.calravex.calravex.common.utils.isValidNameLength
import com.calravex.calravex.common.utils.isValidPasswordLength
import com.calravex.calravex.common.utils.passwordContainsWhitespaces
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The checks LoginFragment.onConfirmBtnClick and RegisterFragment.onCreateAccountBtnClick make
 * before any request.
 */
@RunWith(RobolectricTestRunner::class)
class LoginInputRulesTest {

    @Test
    fun emptyOrMalformedEmailIsRefused() {
        assertFalse("".isValidEmail())
        assertFalse("new.user".isValidEmail())
        // An address that ends at the @ is still refused. Only the form with a domain after it
        // passes.
        assertFalse("new.user@".isValidEmail())
        assertTrue("new.user@example.com".isValidEmail())
    }

    @Test
    fun registerPasswordNeedsSixToSixtyFourCharactersWithoutWhitespace() {
        assertFalse("12345".isValidPasswordLength())
        assertTrue("123456".isValidPasswordLength())
        assertFalse("x".repeat(65).isValidPasswordLength())
        assertTrue("secret pass".passwordContainsWhitespaces())
        // A tab counts as whitespace too, not only a space.
        assertTrue("secret\tpass".passwordContainsWhitespaces())
        assertFalse("secretpass".passwordContainsWhitespaces())
    }

    @Test
    fun registerNameNeedsTwoToSixtyFourCharacters() {
        assertFalse("A".isValidNameLength())
        assertTrue("Al".isValidNameLength())
        assertFalse("A".repeat(65).isValidNameLength())
    }
}
