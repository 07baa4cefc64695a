/*
 * Stand-in for the password strength library (com.hik.mobileutility), which cannot be had here.
 */
package com.hik.mobileutility;

public final class MobileUtility {
	private static final MobileUtility instance = new MobileUtility();

	public static MobileUtility getInstance() {
		return instance;
	}

	/**
	 * 0 danger: shorter than 8, holding the user name, or of one kind of character; otherwise one
	 * less than the kinds it mixes (lower case, upper case, digits, others): 1 weak up to 3 strong.
	 */
	public int checkPasswordLevel(final String password, final String user) {
		if (password == null || password.length() < 8
				|| (user != null && !user.isEmpty() && password.toLowerCase().contains(user.toLowerCase()))) {
			return 0;
		}
		boolean lower = false, upper = false, digit = false, other = false;
		for (char ch : password.toCharArray()) {
			lower |= Character.isLowerCase(ch);
			upper |= Character.isUpperCase(ch);
			digit |= Character.isDigit(ch);
			other |= !Character.isLetterOrDigit(ch);
		}
		int kinds = (lower ? 1 : 0) + (upper ? 1 : 0) + (digit ? 1 : 0) + (other ? 1 : 0);
		return Math.max(0, kinds - 1);
	}
}
