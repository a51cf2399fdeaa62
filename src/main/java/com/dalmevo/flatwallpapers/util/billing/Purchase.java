/*
 * The sku and store token of a paid purchase; consume sends the token.
 */
package com.dalmevo.flatwallpapers.util.billing;

public class Purchase {
	public final String sku;
	final String token;

	Purchase(String sku, String token) {
		this.sku = sku;
		this.token = token;
	}

	public String toString() {
		return "Purchase " + sku;
	}
}
