package com.zalrotec.investors.validator;

import android.text.TextUtils;

import com.zalrotec.investors.exception.InvalidArgumentException;
import com.zalrotec.investors.exception.RequiredArgumentException;

import java.util.regex.Pattern;

public final class CredentialsValidator
{
    /**
     * Usernames are 4 to 20 letters or digits in either case, and the lookahead rejects all-digit
     * values: "a123" passes, "1234" fails.
     */
    private static final Pattern username_pattern = Pattern.compile("^(?![0-9]*$)[a-z0-9]{4,20}$",Pattern.CASE_INSENSITIVE);
    /**
     * Passwords are 8 to 20 characters of any kind except line terminators, since '.' does not
     * match them by default.
     */
    private static final Pattern password_pattern = Pattern.compile("^.{8,20}$");

    private CredentialsValidator() {}

    /**
     * Validates an username
     * @return boolean valid
     * @throws RequiredArgumentException if the value is null or empty
     * @throws InvalidArgumentException if the value doesn't match the pattern
     */
    public static boolean validateUsername(final String value)
    {
        if ( TextUtils.isEmpty(value) )
        {
            throw new RequiredArgumentException("username required");
        }
        // matches() must cover the whole string, so a valid part inside a longer value does not
        // pass.
        if ( !username_pattern.matcher(value).matches() )
        {
            throw new InvalidArgumentException("username " + value + " doesn't match the pattern " + username_pattern.pattern());
        }
        return true;
    }

    /**
     * Validates a password
     * @return boolean valid
     * @throws RequiredArgumentException if the value is null or empty
     * @throws InvalidArgumentException if the value doesn't match the pattern
     */
    public static boolean validatePassword(final String value)
    {
        if ( TextUtils.isEmpty(value) )
        {
            throw new RequiredArgumentException("password required");
        }
        if ( !password_pattern.matcher(value).matches() )
        {
            throw new InvalidArgumentException("password doesn't match the pattern " + password_pattern.pattern());
        }
        return true;
    }
}
