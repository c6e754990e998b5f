package com.ixranix.book_shabhaye_moharram_5.App;

import java.security.SecureRandom;

public class TokenGenerator {

    private static final String CHARS = "abcdefghijkmnopqrstuvwxyzABCDEFGHJKLMNOPQRSTUVWXYZ234567890";

    private static final SecureRandom RAND = new SecureRandom();

    /**
     * Get a token of given length
     *
     * @param length how many characters to use
     * @return random string of characters
     */
    public static String getToken(final int length) {
        // Length 0 gives an empty string. A negative length makes the StringBuilder constructor
        // throw.
        final StringBuilder token = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            token.append(CHARS.charAt(RAND.nextInt(CHARS.length())));
        }
        return token.toString();
    }
}
