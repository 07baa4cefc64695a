/*
 * Stand-in for the sign-in service, which is not rebuilt here: it only holds whether the user is
 * signed in, and nobody is until the service says so.
 */
package com.Pelrolix.PelroLixNet.business.login;

public class LoginManager {
	private static final LoginManager instance = new LoginManager();
	private volatile boolean loggedIn;

	public static LoginManager getInstance() {
		return instance;
	}

	public boolean isLoggedIn() {
		return loggedIn;
	}

	public void setLoggedIn(final boolean loggedIn) {
		this.loggedIn = loggedIn;
	}
}
