/*
 * Stand-in for the platform interface com.android.internal.util.Predicate, which Fresco 0.12 calls and
 * Android SDK 35 no longer ships. Compiled with the app so that Fresco initialises under Robolectric.
 */
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
