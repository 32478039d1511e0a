package com.lanbelor.svs.ws.exception;

/**
 * A checked exception whose only constructor passes the given text on as its message.
 */
public class ValueSetStructuralException extends Exception {

	private static final long serialVersionUID = -8642304397674648574L;

	public ValueSetStructuralException(String exception) {
        super(exception);
	}

}
