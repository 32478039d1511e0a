/*
 * Checked exception that carries only a message, passed straight to Exception.
 */
package com.lanbelor.svs.consumer.exception;

public class SvsConsumerException extends Exception {

	private static final long serialVersionUID = -3128720477201459596L;

	public SvsConsumerException(String exception) {
		super(exception);
	}

}
