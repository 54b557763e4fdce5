package com.synolio.ism.workforceapp.presentation.util;

import java.util.regex.Pattern;

public class LoginUtils {

    private static final String REGEX_PATTERN = "[^ ]+";

    /**
     * Validate username: not null, not empty, without accented vowels
     * and without spaces
     *
     * @param username as a string
     * @return boolean if the name is invalid or not
     */
    public static boolean isUsernameInvalid(String username) {
        return username == null
                || username.length() == 0
                || username.contains("à")
                || username.contains("á")
                || username.contains("è")
                || username.contains("é")
                || username.contains("ì")
                || username.contains("í")
                || username.contains("ò")
                || username.contains("ó")
                || username.contains("ù")
                || username.contains("ú")
                || username.contains("ä")
                || username.contains("ë")
                || username.contains("ï")
                || username.contains("ö")
                || username.contains("ü")
                || username.contains("ÿ")
                || Pattern.compile("[ÀÁÈÉÌÍÒÓÙÚÄËÏÖÜŸ]").matcher(username).find()
                || !Pattern.matches(REGEX_PATTERN, username);
    }

    /**
     * Validate password: not null, not empty and without spaces
     *
     * @param password as a string
     * @return boolean if the password is invalid or not
     */
    public static boolean isPasswordInvalid(String password) {
        return password == null
                || password.length() == 0
                || !Pattern.matches(REGEX_PATTERN, password);
    }

}
