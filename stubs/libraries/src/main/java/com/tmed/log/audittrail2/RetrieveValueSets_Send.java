// Stand-in for the audit trail library: only the members this project calls.
package com.tmed.log.audittrail2;

import com.tmed.log.base.ActiveParticipant;
import com.tmed.log.base.AuditMessage2;
import com.tmed.log.base.ParticipantObject;
import com.tmed.log.tables.AuditSourceType;

/**
 * A value set repository's audit of a value set it sends (event Export, ITI-48).
 */
public class RetrieveValueSets_Send extends AuditMessage2 {

	public RetrieveValueSets_Send(String outcome, String device_name, String account_id, AuditSourceType source_type,
			ActiveParticipant source, ActiveParticipant destination, byte[] query, ParticipantObject object) {
		super("110106 Export", "ITI-48 Retrieve Value Set", outcome, device_name, account_id, source_type, source,
				destination, query, object);
	}
}
