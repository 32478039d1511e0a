/*
 * Checked exception that only carries a message text, passed straight to Exception.
 */
package com.lanbelor.svs.exception;

public class ValueSetItemAvailabilityException extends Exception {
	
	private static final long serialVersionUID = 6997016664048747530L;

	public ValueSetItemAvailabilityException(String exception) {
		super(exception);
	}

}
