// Stand-in for a value set repository, the server that the SVS consumer talks to: it answers
// from the data file valuesets.xml beside it, with the project's own document classes.
package com.lanbelor.svs.repository;

import com.lanbelor.svs.audit.SvsAudit;
import com.lanbelor.svs.audit.SvsAuditParameter;
import com.lanbelor.svs.request.RetrieveMultipleValueSetsRequest;
import com.lanbelor.svs.request.RetrieveValueSetRequest;
import com.lanbelor.svs.response.Concept;
import com.lanbelor.svs.response.ConceptList;
import com.lanbelor.svs.response.DescribedValueSet;
import com.lanbelor.svs.response.Group;
import com.lanbelor.svs.response.RetrieveMultipleValueSetsResponse;
import com.lanbelor.svs.response.RetrieveValueSetResponse;
import com.lanbelor.svs.response.ValueSet;
import com.lanbelor.svs.response.ValueSetBase;
import com.lanbelor.svs.ws.exception.UnknownValueSetException;
import com.lanbelor.svs.ws.exception.VersionUnknownException;
import com.lanbelor.xml.reader.XmlReader;
import com.lanbelor.xml.writer.XmlSerializer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.namespace.QName;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPConstants;
import javax.xml.soap.SOAPFault;
import javax.xml.soap.SOAPMessage;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * HTTP GET with id, version and lang answers a RetrieveValueSetResponse; with ID and/or
 * DisplayNameContains a RetrieveMultipleValueSetsResponse. A SOAP 1.2 POST gets the same answers
 * in the body. Any path.
 */
public class RepositoryStandIn implements HttpHandler {

	public static final String KEYSTORE_PASSWORD = "changeit";

	private List<Element> value_sets = new ArrayList<Element>();
	private List<HttpServer> servers = new ArrayList<HttpServer>();

	/**
	 * Arguments: HTTP port (8081), HTTPS port (8443), PKCS12 key store (stubs/repository/localhost.p12).
	 */
	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8081, args.length > 1 ? Integer.parseInt(args[1]) : 8443,
				args.length > 2 ? args[2] : "stubs/repository/localhost.p12");
	}

	public static RepositoryStandIn start(int http_port, int https_port, String keystore) throws Exception {
		RepositoryStandIn repository = new RepositoryStandIn();
		try (InputStream data = RepositoryStandIn.class.getResourceAsStream("/valuesets.xml")) {
			NodeList list = new XmlReader().read(data.readAllBytes()).getElementsByTagName("valueSet");
			for (int i = 0; i < list.getLength(); i++) {
				repository.value_sets.add((Element) list.item(i));
			}
		}
		KeyStore store = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(keystore)) {
			store.load(in, KEYSTORE_PASSWORD.toCharArray());
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(store, KEYSTORE_PASSWORD.toCharArray());
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(keys.getKeyManagers(), null, null);
		// Both servers bind to the loopback address only, so, unlike a repository that consumers
		// on other hosts reach, this one answers only clients on the same machine, e.g. localhost
		// on port 8081 or 8443 with the defaults of main.
		HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), https_port), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(context));
		repository.servers.add(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), http_port), 0));
		repository.servers.add(https);
		for (HttpServer server : repository.servers) {
			server.createContext("/", repository);
			server.start();
		}
		System.out.println("SVS repository stand-in: http on " + http_port + ", https on " + https_port);
		return repository;
	}

	public void stop() {
		for (HttpServer server : servers) {
			server.stop(0);
		}
	}

	@Override
	public void handle(HttpExchange exchange) {
		try {
			if ("POST".equals(exchange.getRequestMethod())) {
				handleSoap(exchange);
			} else {
				handleGet(exchange);
			}
		} catch (Exception e) {
			e.printStackTrace();
			try {
				exchange.sendResponseHeaders(500, -1);
			} catch (Exception ignored) {
			}
		}
		exchange.close();
	}

	private void handleGet(HttpExchange exchange) throws Exception {
		Map<String, String> query = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] parts = pair.split("=", 2);
			query.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
		}
		Document answer = null;
		try {
			answer = query.containsKey("id")
					? retrieveValueSet(exchange, query.get("id"), query.get("version"), query.get("lang")).getDocument()
					: retrieveMultipleValueSets(exchange, query.get("ID"), query.get("DisplayNameContains")).getDocument();
		} catch (UnknownValueSetException e) {
			exchange.getResponseHeaders().add("warn-code", "111");
		} catch (VersionUnknownException e) {
			exchange.getResponseHeaders().add("warn-code", "112");
		}
		if (answer == null) {
			exchange.sendResponseHeaders(404, -1);
			return;
		}
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		new XmlSerializer().serialize(answer, body);
		exchange.getResponseHeaders().add("Content-Type", "text/xml; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.size());
		exchange.getResponseBody().write(body.toByteArray());
	}

	private void handleSoap(HttpExchange exchange) throws Exception {
		MessageFactory factory = MessageFactory.newInstance(SOAPConstants.SOAP_1_2_PROTOCOL);
		MimeHeaders headers = new MimeHeaders();
		headers.addHeader("Content-Type", exchange.getRequestHeaders().getFirst("Content-Type"));
		SOAPBody body = factory.createMessage(headers, exchange.getRequestBody()).getSOAPBody();
		SOAPMessage answer = factory.createMessage();
		int status = 200;
		try {
			if (body.getElementsByTagNameNS(ValueSetBase.SVS_NAMESPACE, "RetrieveValueSetRequest").getLength() != 0) {
				RetrieveValueSetRequest request = new RetrieveValueSetRequest(body);
				answer.getSOAPBody().addDocument(retrieveValueSet(exchange, request.getID(), request.getVersion(), request.getLanguage()).getDocument());
			} else {
				RetrieveMultipleValueSetsRequest request = new RetrieveMultipleValueSetsRequest(body);
				answer.getSOAPBody().addDocument(retrieveMultipleValueSets(exchange, request.getID(), request.getDisplayNameContains()).getDocument());
			}
		} catch (UnknownValueSetException e) {
			status = fault(answer, "NAV", "Unknown value set");
		} catch (VersionUnknownException e) {
			status = fault(answer, "VERUNK", "Unknown value set version");
		}
		answer.saveChanges();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		answer.writeTo(out);
		exchange.getResponseHeaders().add("Content-Type", answer.getMimeHeaders().getHeader("Content-Type")[0]);
		exchange.sendResponseHeaders(status, out.size());
		exchange.getResponseBody().write(out.toByteArray());
	}

	private int fault(SOAPMessage answer, String subcode, String reason) throws Exception {
		SOAPFault fault = answer.getSOAPBody().addFault(SOAPConstants.SOAP_SENDER_FAULT, reason);
		fault.appendFaultSubcode(new QName(ValueSetBase.SVS_NAMESPACE, subcode, "ihesvs"));
		return 500;
	}

	/**
	 * The value set of the id and version (the newest, last in the data file, where none is
	 * given); of its concept lists only the one of the language, where it holds that language.
	 */
	RetrieveValueSetResponse retrieveValueSet(HttpExchange exchange, String id, String version, String language) throws Exception {
		SvsAuditParameter audit = audit(exchange, id, version);
		Element found = null;
		boolean known = false;
		for (Element value_set : value_sets) {
			if (value_set.getAttribute("id").equals(id)) {
				known = true;
				if (empty(version) || value_set.getAttribute("version").equals(version)) {
					found = value_set;
				}
			}
		}
		if (found == null) {
			SvsAudit.logDocumentExport(audit, SvsAuditParameter.FAILURE);
			if (known) {
				throw new VersionUnknownException();
			}
			throw new UnknownValueSetException();
		}
		GregorianCalendar expiration = new GregorianCalendar();
		expiration.add(GregorianCalendar.DAY_OF_MONTH, 1);
		RetrieveValueSetResponse response = new RetrieveValueSetResponse(expiration);
		ValueSet value_set = new ValueSet(id, found.getAttribute("version"), null, found.getAttribute("displayName"));
		boolean held = !empty(language) && !conceptLists(found, language).isEmpty();
		for (ConceptList list : conceptLists(found, held ? language : null)) {
			value_set.addConceptList(list);
		}
		response.addValueSet(value_set);
		audit.setParticipantObject(id, found.getAttribute("displayName"), found.getAttribute("version"));
		SvsAudit.logDocumentExport(audit, SvsAuditParameter.SUCCESS);
		return response;
	}

	/**
	 * Every value set of the id (where given) whose display name contains the text (where given,
	 * ignoring case), with its description, concept lists and groups.
	 */
	RetrieveMultipleValueSetsResponse retrieveMultipleValueSets(HttpExchange exchange, String id, String display_name_contains) throws Exception {
		RetrieveMultipleValueSetsResponse response = new RetrieveMultipleValueSetsResponse();
		for (Element value_set : value_sets) {
			// Only the id and the display name text filter the value sets, both for GET and for
			// SOAP; other fields of a multiple value sets query, such as GroupContains or
			// EffectiveDateBefore, never reach this method, so they leave the answer unnarrowed.
			if ((empty(id) || value_set.getAttribute("id").equals(id)) && (empty(display_name_contains)
					|| value_set.getAttribute("displayName").toLowerCase().contains(display_name_contains.toLowerCase()))) {
				DescribedValueSet described = new DescribedValueSet(value_set.getAttribute("id"), value_set.getAttribute("version"), value_set.getAttribute("displayName"));
				for (ConceptList list : conceptLists(value_set, null)) {
					described.addConceptList(list);
				}
				for (String field : new String[] { "Source", "Purpose", "Type", "Status", "EffectiveDate" }) {
					if (value_set.hasAttribute(field)) {
						DescribedValueSet.class.getMethod("set" + field, String.class).invoke(described, value_set.getAttribute(field));
					}
				}
				NodeList groups = value_set.getElementsByTagName("group");
				for (int i = 0; i < groups.getLength(); i++) {
					Element element = (Element) groups.item(i);
					Group group = new Group(element.getAttribute("id"), element.getAttribute("sourceOrganization"), element.getAttribute("displayName"));
					for (String keyword : element.getAttribute("keywords").split(",")) {
						group.addKeyword(keyword.trim());
					}
					described.addGroup(group);
				}
				response.addDescribedValueSet(described);
			}
		}
		SvsAuditParameter audit = audit(exchange, id, display_name_contains);
		SvsAudit.logDocumentExport(audit, SvsAuditParameter.SUCCESS);
		return response;
	}

	/**
	 * The value set's concept lists, all of them or those of one language.
	 */
	private List<ConceptList> conceptLists(Element value_set, String language) throws Exception {
		List<ConceptList> lists = new ArrayList<ConceptList>();
		NodeList elements = value_set.getElementsByTagName("conceptList");
		for (int i = 0; i < elements.getLength(); i++) {
			Element element = (Element) elements.item(i);
			if (language == null || language.equals(element.getAttribute("lang"))) {
				ConceptList list = new ConceptList(element.getAttribute("lang"));
				NodeList concepts = element.getElementsByTagName("concept");
				for (int j = 0; j < concepts.getLength(); j++) {
					Element concept = (Element) concepts.item(j);
					list.addConcept(new Concept(concept.getAttribute("code"), concept.getAttribute("displayName"), element.getAttribute("codeSystem")));
				}
				lists.add(list);
			}
		}
		return lists;
	}

	private SvsAuditParameter audit(HttpExchange exchange, String object, String type) {
		SvsAuditParameter audit = new SvsAuditParameter("SVS Repository stand-in");
		audit.setSource(exchange.getRequestURI().toString(), exchange.getLocalAddress().getHostString());
		audit.setDestination("123", exchange.getRemoteAddress().getHostString());
		audit.setParticipantObject(object, type);
		return audit;
	}

	private static boolean empty(String value) {
		return value == null || value.length() == 0;
	}
}
