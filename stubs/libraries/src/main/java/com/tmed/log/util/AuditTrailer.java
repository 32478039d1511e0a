// Stand-in for the audit trail library: only the members this project calls.
package com.tmed.log.util;

import com.tmed.log.audittrail.AuditTrailException;
import com.tmed.log.base.AuditMessage2;

import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

/**
 * Sends audit messages; standard output stands in for the audit record repository, one XML
 * record a line.
 */
public class AuditTrailer {

	public void sendAuditMessage(AuditMessage2 message) throws AuditTrailException {
		try {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			StringWriter record = new StringWriter();
			transformer.transform(new DOMSource(message.toDocument()), new StreamResult(record));
			System.out.println(record);
		} catch (Exception e) {
			throw new AuditTrailException(e);
		}
	}
}
