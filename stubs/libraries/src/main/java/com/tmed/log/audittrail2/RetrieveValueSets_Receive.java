// Stand-in for the audit trail library: only the members this project calls.
package com.tmed.log.audittrail2;

import com.tmed.log.base.ActiveParticipant;
import com.tmed.log.base.AuditMessage2;
import com.tmed.log.base.ParticipantObject;
import com.tmed.log.tables.AuditSourceType;

/**
 * A value set consumer's audit of a value set it receives (event Import, ITI-48).
 */
public class RetrieveValueSets_Receive extends AuditMessage2 {

	public RetrieveValueSets_Receive(String outcome, String device_name, String account_id, AuditSourceType source_type,
			ActiveParticipant source, ActiveParticipant destination, byte[] query, ParticipantObject object) {
		super("110107 Import", "ITI-48 Retrieve Value Set", outcome, device_name, account_id, source_type, source,
				destination, query, object);
	}
}
