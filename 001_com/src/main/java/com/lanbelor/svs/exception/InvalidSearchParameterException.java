/*
 * Checked exception that only carries a message text, passed straight to Exception.
 */
package com.lanbelor.svs.exception;

public class InvalidSearchParameterException extends Exception {
	
	private static final long serialVersionUID = 6481017797137310205L;

	public InvalidSearchParameterException(String exception) {
		super(exception);
	}

}
