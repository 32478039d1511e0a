// Stand-in for the audit trail library: only the members this project calls.
package com.tmed.log.base;

import org.w3c.dom.Element;

/**
 * A user or system taking part in the audited event.
 */
public class ActiveParticipant {

	private String user_name = null;
	private String role_id_code = null;
	private String id = null;
	private String alternative_id = null;
	private String network_access_point_type = null;
	private String network_access_point_id = null;

	public ActiveParticipant(String user_name, String role_id_code) {
		this.user_name = user_name;
		this.role_id_code = role_id_code;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setAlternativeId(String alternative_id) {
		this.alternative_id = alternative_id;
	}

	public void setNetworkAccessPointType(String type) {
		this.network_access_point_type = type;
	}

	public void setNetworkAccessPointId(String id) {
		this.network_access_point_id = id;
	}

	void write(Element participant) {
		AuditMessage2.set(participant, "UserID", id);
		AuditMessage2.set(participant, "AlternativeUserID", alternative_id);
		AuditMessage2.set(participant, "UserName", user_name);
		AuditMessage2.set(participant, "RoleIDCode", role_id_code);
		AuditMessage2.set(participant, "NetworkAccessPointTypeCode", network_access_point_type);
		AuditMessage2.set(participant, "NetworkAccessPointID", network_access_point_id);
	}
}
