// Stand-in for the audit trail library: only the members this project calls.
package com.tmed.log.base;

import java.util.Base64;

import org.w3c.dom.Element;

/**
 * The object the audited event is about, e.g. a value set.
 */
public class ParticipantObject {

	private String id = null;
	private String name = null;
	private byte[] query = null;
	private String description = null;
	private byte[] detail = null;

	public ParticipantObject(String id, String name, byte[] query, String description, byte[] detail) {
		this.id = id;
		this.name = name;
		this.query = query;
		this.description = description;
		this.detail = detail;
	}

	void write(Element object) {
		AuditMessage2.set(object, "ParticipantObjectID", id);
		AuditMessage2.set(object, "ParticipantObjectName", name);
		AuditMessage2.set(object, "ParticipantObjectQuery", query == null ? null : Base64.getEncoder().encodeToString(query));
		AuditMessage2.set(object, "ParticipantObjectDescription", description);
		AuditMessage2.set(object, "ParticipantObjectDetail", detail == null ? null : Base64.getEncoder().encodeToString(detail));
	}
}
