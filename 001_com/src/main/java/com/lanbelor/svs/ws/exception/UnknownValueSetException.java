/*
 * A checked exception with only the implicit no-argument constructor, so it carries no message.
 */
package com.lanbelor.svs.ws.exception;

public class UnknownValueSetException extends Exception {

	private static final long serialVersionUID = -3988581794906895005L;

}
