package com.lanbelor.svs.ws.exception;

/**
 * A checked exception with only the implicit no-argument constructor, so it carries no message.
 */
public class VersionUnknownException extends Exception {

	private static final long serialVersionUID = -8495694231489238339L;

}
