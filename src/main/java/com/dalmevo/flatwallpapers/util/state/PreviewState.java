/*
 * Process-wide static flags; reset sets both to false.
 */
package com.dalmevo.flatwallpapers.util.state;

public class PreviewState {
	public static boolean active;
	public static boolean showing;

	public static void reset() {
		active = false;
		showing = false;
	}
}
