/*
 * Fixes the username and password rules used by the login and register forms. Valid input returns
 * true, badly formed input throws InvalidArgumentException, and null or empty input throws
 * RequiredArgumentException instead.
 */
package com.zalrotec.investors.validator;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.zalrotec.investors.exception.InvalidArgumentException;
import com.zalrotec.investors.exception.RequiredArgumentException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The username and password rules of the login and register forms. */
@RunWith(RobolectricTestRunner.class)
public class CredentialsValidatorTest {

    @Test
    public void usernamesAreFourToTwentyLettersOrDigitsNotAllDigits() {
        // Four and twenty characters are the bounds of the valid names.
        for (String good : new String[]{"a123", "AbCd", "abcdefghij0123456789"}) {
            assertTrue(good, CredentialsValidator.validateUsername(good));
        }
        // In order these fail for three characters, twenty-one characters, all digits, an
        // underscore and a space.
        for (String bad : new String[]{"abc", "abcdefghij0123456789k", "1234", "ab_cd", "ab cd"}) {
            assertThrows(bad, InvalidArgumentException.class, () -> CredentialsValidator.validateUsername(bad));
        }
    }

    @Test
    public void passwordsAreEightToTwentyCharactersOnOneLine() {
        // Spaces and symbols are allowed, and exactly twenty characters is still valid.
        for (String good : new String[]{"pass wd!", "p@ssw0rd-p@ssw0rd-12"}) {
            assertTrue(good, CredentialsValidator.validatePassword(good));
        }
        // Seven and twenty-one characters fail, and a newline fails even though "pass\nword1" is
        // ten characters long.
        for (String bad : new String[]{"passwd!", "p@ssw0rd-p@ssw0rd-123", "pass\nword1"}) {
            assertThrows(bad, InvalidArgumentException.class, () -> CredentialsValidator.validatePassword(bad));
        }
    }

    @Test
    public void emptyInputIsRequired() {
        // Both validators treat null and "" the same way.
        for (String empty : new String[]{null, ""}) {
            assertThrows(RequiredArgumentException.class, () -> CredentialsValidator.validateUsername(empty));
            assertThrows(RequiredArgumentException.class, () -> CredentialsValidator.validatePassword(empty));
        }
    }
}
