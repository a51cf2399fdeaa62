/*
 * Pairs a store response code with a message taken from MESSAGES by index; codes outside 0 to 8
 * read "Unknown". For example, 3 prints as "Billing unavailable (response: 3)".
 */
package com.dalmevo.flatwallpapers.util.billing;

public class BillingResult {
	static final String[] MESSAGES = {"OK", "User cancelled", "Unknown", "Billing unavailable",
			"Item unavailable", "Developer error", "Error", "Item already owned", "Item not owned"};
	public final int response;
	public final String message;

	public BillingResult(int response) {
		this.response = response;
		message = response >= 0 && response < MESSAGES.length ? MESSAGES[response] : "Unknown";
	}

	public boolean isSuccess() {
		return response == 0;
	}

	public String toString() {
		return message + " (response: " + response + ")";
	}
}
