// Stand-in for the audit trail library: only the members this project calls.
package com.tmed.log.base;

import com.tmed.log.tables.AuditSourceType;

import java.util.Base64;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * One audit message: the event, its outcome, the audit source and the participants.
 */
public class AuditMessage2 {

	private String event_id = null;
	private String event_type = null;
	private String outcome = null;
	private String device_name = null;
	private String account_id = null;
	private AuditSourceType source_type = null;
	private ActiveParticipant source = null;
	private ActiveParticipant destination = null;
	private byte[] query = null;
	private ParticipantObject object = null;

	protected AuditMessage2(String event_id, String event_type, String outcome, String device_name, String account_id,
			AuditSourceType source_type, ActiveParticipant source, ActiveParticipant destination, byte[] query,
			ParticipantObject object) {
		this.event_id = event_id;
		this.event_type = event_type;
		this.outcome = outcome;
		this.device_name = device_name;
		this.account_id = account_id;
		this.source_type = source_type;
		this.source = source;
		this.destination = destination;
		this.query = query;
		this.object = object;
	}

	/**
	 * The message as an AuditMessage XML document.
	 */
	public Document toDocument() throws ParserConfigurationException {
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element message = document.createElement("AuditMessage");
		document.appendChild(message);
		Element event = add(message, "EventIdentification");
		set(event, "EventID", event_id);
		set(event, "EventTypeCode", event_type);
		set(event, "EventOutcomeIndicator", outcome);
		Element audit_source = add(message, "AuditSourceIdentification");
		set(audit_source, "AuditSourceID", device_name);
		set(audit_source, "AuditEnterpriseSiteID", account_id);
		set(audit_source, "AuditSourceTypeCode", source_type == null ? null : source_type.name());
		if (source != null) {
			source.write(add(message, "ActiveParticipant"));
		}
		if (destination != null) {
			destination.write(add(message, "ActiveParticipant"));
		}
		if (object != null) {
			object.write(add(message, "ParticipantObjectIdentification"));
		}
		set(message, "Query", query == null ? null : Base64.getEncoder().encodeToString(query));
		return document;
	}

	private static Element add(Element parent, String name) {
		return (Element) parent.appendChild(parent.getOwnerDocument().createElement(name));
	}

	/**
	 * Sets the attribute where the value is not null.
	 */
	static void set(Element element, String name, String value) {
		if (value != null) {
			element.setAttribute(name, value);
		}
	}
}
