/*
 * Declares an empty public final class with no fields or methods.
 */
package com.dalmevo.flatwallpapers;

public final class PlaceholderHolder {
}
