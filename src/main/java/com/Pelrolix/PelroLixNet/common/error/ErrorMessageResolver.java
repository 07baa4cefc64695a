package com.Pelrolix.PelroLixNet.common.error;

/**
 * The text shown for an error of the service layer.
 */
public class ErrorMessageResolver {
	private static final ErrorMessageResolver instance = new ErrorMessageResolver();

	public static ErrorMessageResolver getInstance() {
		return instance;
	}

	public String resolve(final hik.pm.a.a.c.a.b_2 error) {
		return error.c();
	}
}
