// Stand-in for the maker's SOAP library: only the members this project calls.
package com.lanbelor.soap.fault;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads the Fault of a SOAP 1.2 (or 1.1) message document.
 */
public class Fault {

	private Element fault = null;

	public Fault(Document soap_document) {
		fault = first(soap_document.getDocumentElement(), "Fault");
	}

	/**
	 * The innermost Subcode's value (else the Code's), without its prefix, e.g. "NAV".
	 */
	public Value getCode() {
		Element code = first(fault, "Code");
		if (code == null) {
			return new Value(text(first(fault, "faultcode")));
		}
		NodeList values = code.getElementsByTagNameNS("*", "Value");
		return new Value(text((Element) values.item(values.getLength() - 1)));
	}

	/**
	 * The first Reason text.
	 */
	public Value getReason() {
		Element reason = first(fault, "Reason");
		return new Value(reason == null ? text(first(fault, "faultstring")) : text(first(reason, "Text")));
	}

	private static Element first(Element parent, String local_name) {
		return parent == null ? null : (Element) parent.getElementsByTagNameNS("*", local_name).item(0);
	}

	private static String text(Element element) {
		return element == null ? null : element.getTextContent().trim();
	}

	public static class Value {

		private String value = null;

		Value(String value) {
			this.value = value;
		}

		public String getValue() {
			return value == null ? null : value.substring(value.indexOf(':') + 1);
		}
	}
}
