// Stand-in for the audit trail library: only the members this project calls.
package com.tmed.log.audittrail;

public class AuditTrailException extends Exception {

	private static final long serialVersionUID = 1L;

	public AuditTrailException(Exception cause) {
		super(cause);
	}
}
