/*
 * Character matcher that matches no character; the single shared INSTANCE acts as the trimmer that
 * leaves split pieces unchanged.
 */
package app.text;

import com.google.common.base.CharMatcher;

public final class NoneCharMatcher extends CharMatcher {

    public static final NoneCharMatcher INSTANCE = new NoneCharMatcher();

    @Override public final boolean matches(char c) { return false; }

    @Override public final String toString() { return "CharMatcher.none()"; }
}
