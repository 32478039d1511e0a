// Stand-in for the audit trail library: only the members this project calls.
package com.tmed.log.tables;

/**
 * The kind of audit source, written as the record's AuditSourceTypeCode.
 */
public enum AuditSourceType {
	IHE_SVS_EXPORT, IHE_SVS_IMPORT
}
