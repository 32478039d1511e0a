/*
 * Checked exception that only carries a message, passed straight to Exception.
 */
package com.lanbelor.svs.exception;

public class CacheExpirationException extends Exception {
	
	private static final long serialVersionUID = 6039268579668810886L;

	public CacheExpirationException(String exception) {
		super(exception);
	}

}
