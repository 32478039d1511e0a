package com.lanbelor.svs.consumer;

import com.lanbelor.configuration.exception.ConfigurationException;
import com.lanbelor.security.ssl.HttpsSocketSetup;
import com.lanbelor.soap.SoapClient;
import com.lanbelor.soap.exception.SoapFaultException;
import com.lanbelor.soap.fault.Fault;
import com.lanbelor.soap.io.Endpoint;
import com.lanbelor.soap.io.SoapEndpoint;
import com.lanbelor.soap.parameter.SoapParameter;
import com.lanbelor.svs.audit.SvsAudit;
import com.lanbelor.svs.audit.SvsAuditParameter;
import com.lanbelor.svs.configuration.SvsConsumerConfiguration;
import com.lanbelor.svs.configuration.SvsConsumerConfigurator;
import com.lanbelor.svs.consumer.exception.SvsConsumerException;
import com.lanbelor.svs.request.RetrieveMultipleValueSetsRequest;
import com.lanbelor.svs.request.RetrieveValueSetRequest;
import com.lanbelor.svs.response.RetrieveMultipleValueSetsResponse;
import com.lanbelor.svs.response.RetrieveValueSetResponse;
import com.lanbelor.svs.ws.exception.UnknownValueSetException;
import com.lanbelor.svs.ws.exception.VersionUnknownException;
import com.lanbelor.xml.reader.XmlReader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.net.ssl.KeyManager;
import javax.net.ssl.TrustManager;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
* <p>Class SvsConsumer
*
* <p>Klasse für den Konsumer des Servies, die Anfragen an den Produzer
* 	 stellt und die Antworten aufbereitet.
*
*/
public class SvsConsumer extends SoapClient {

	/**
	 * Set by init in both constructors; every request method reads the endpoint from
	 * consumer_configuration.
	 */
	private SvsConsumerConfigurator configurator = null;
	private SvsConsumerConfiguration consumer_configuration = null;

	/**
	* <p>Konstruktor
	*
	* @throws ConfigurationException
	*/
	public SvsConsumer() throws ConfigurationException {
		configure();
	}

	/**
	* <p>Contructor
	*
	* @param config (Konfigurationsdaten)
	* @throws ConfigurationException
	*/
	public SvsConsumer(SvsConsumerConfiguration config) throws ConfigurationException {
		init(config);
	}

	/**
	* <p>Method configure
	*
	* <p>Methode zur Konfiguration der Konsumerklasse.
	*
	* @throws ConfigurationException
	*/
	public void configure() throws ConfigurationException {
		try {
			configurator = new SvsConsumerConfigurator();
			// Any exception from reading the configuration or from init is wrapped in
			// ConfigurationException.
			init(configurator.configure());
		} catch (Exception e) {
			e.printStackTrace();

			throw new ConfigurationException(e);
		}
	}

	/**
	* <p>Method init
	*
	* <p>Methode zur Initialisierung des Konfiguration des Konsumers.
	*
	* @param config (Konfigurationsdaten)
	* @throws ConfigurationException
	*/
	private void init(SvsConsumerConfiguration config) throws ConfigurationException {
		// Stored before the SSL setup because the certificate getters below read from this field.
		consumer_configuration = config;

		setLogOutputStream(System.out);

		// The SSL setup is done on the HttpsSocketSetup instance with the private key store first
		// and then the trusted store. An exception here is only printed, so init still completes.
		if (config.isSSLPossible()) {
			try {
				System.out.println("\t****************************");
				System.out.println("\t**                        **");
				System.out.println("\t*   SvsConsumer with ssl   *");
				System.out.println("\t**                        **");
				System.out.println("\t****************************");

				KeyManager[] private_certificate =
						HttpsSocketSetup.getInstance().getPrivateKeyManager(
								consumer_configuration.getPrivateCertificate(),
								consumer_configuration.getPrivateCertificatePassword().toCharArray()
								);

				TrustManager[] trusted_certificate =
						HttpsSocketSetup.getInstance().getTrustedKeyManager(
								consumer_configuration.getTrustedCertificate(),
								consumer_configuration.getTrustedCertificatePassword().toCharArray()
								);

				HttpsSocketSetup.getInstance().setupSSL(private_certificate, trusted_certificate);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	* <p>Method retrieveValueSet
	*
	* <p>Methode zum Abfragen eines ValueSets beim Produzer.
	* <p>Liefert das ValueSet mittels HTTP oder SOAP zurück.
	*
	* @param id (ID des gewünschten ValueSets)
	* @param version (Version des gewünschten ValueSets)
	* @param language (Sprache des gewünschten ValueSets)
	* @return die Antwort des Servers in einem dafür vorgesehenen Objekt
	* @throws SAXException
	* @throws IOException
	* @throws ParserConfigurationException
	* @throws SvsConsumerException (wenn ein Validierungs- oder sonstiger unbekannter Fehler auftritt)
	* @throws UnknownValueSetException (wenn der Server das VS nicht gefunden hat)
	* @throws VersionUnknownException (wenn der Server zwar das VS aber nicht die Version hat)
	* @throws ConfigurationException
	*/
	public RetrieveValueSetResponse retrieveValueSet(
		String id,
		String version,
		String language
	) throws SAXException, IOException, ParserConfigurationException, SvsConsumerException, UnknownValueSetException, VersionUnknownException, ConfigurationException {

		Endpoint endpoint = consumer_configuration.getEndpoint();

		// The SOAP test must stay first. The broader Endpoint test matches every non-null
		// endpoint, so only a null endpoint reaches the ConfigurationException branch.
		if (endpoint instanceof SoapEndpoint) {
			return retrieveValueSet((SoapEndpoint) endpoint, id, version, language);
		} else if (endpoint instanceof Endpoint) {
			return httpGetValueSet(endpoint, id, version, language);
		} else {
			throw new ConfigurationException("SvsConsumer no protocol type selected, please choose http or soap");
		}
	}

	/**
	* <p>Method retrieveMultipleValueSets
	*
	* <p>Methode zum Abfragen mehrere ValueSets beim Produzer.
	* <p>Liefert die ValueSets mittels HTTP oder SOAP zurück.
	*
	* @param id (ID des gewünschten ValueSets)
	* @param displayNameContains (Teil des Anzeigenamens der gewünschten ValueSets)
	* @return die Antwort des Servers in einem dafür vorgesehenen Objekt
	* @throws SAXException
	* @throws IOException
	* @throws ParserConfigurationException
	* @throws SvsConsumerException (wenn ein Validierungs- oder sonstiger unbekannter Fehler auftritt)
	* @throws UnknownValueSetException (wenn der Server das VS nicht gefunden hat)
	* @throws VersionUnknownException (wenn der Server zwar das VS aber nicht die Version hat)
	* @throws ConfigurationException
	*/
	public RetrieveMultipleValueSetsResponse retrieveMultipleValueSets(
		String id,
		String displayNameContains
	) throws SAXException, IOException, ParserConfigurationException, SvsConsumerException, UnknownValueSetException, VersionUnknownException, ConfigurationException {

		Endpoint endpoint = consumer_configuration.getEndpoint();

		// Same order as in retrieveValueSet: the SOAP test first, because the Endpoint test
		// accepts any non-null endpoint and a null endpoint ends in the ConfigurationException.
		if (endpoint instanceof SoapEndpoint) {
			return retrieveMultipleValueSets((SoapEndpoint) endpoint, id, displayNameContains);
		} else if (endpoint instanceof Endpoint) {
			return httpGetMultipleValueSets(endpoint, id, displayNameContains);
		} else {
			throw new ConfigurationException("SvsConsumer no protocol type selected, please choose http or soap");
		}
	}

	/**
	* <p>Method httpGetValueSet
	*
	* <p>Methode zum Abfragen eines ValueSets beim Produzer.
	* <p>Liefert das ValueSet mittels HTTP zurück.
	*
	* @param endpoint (Angabe der Endpointdaten)
	* @param id (ID des gewünschten ValueSets)
	* @param version (Version des gewünschten ValueSets)
	* @param language (Sprache des gewünschten ValueSets)
	* @return die Antwort des Servers in einem dafür vorgesehenen Objekt
	* @throws IOException
	* @throws SvsConsumerException (wenn ein Validierungs- oder sonstiger unbekannter Fehler auftritt)
	* @throws UnknownValueSetException (wenn der Server das VS nicht gefunden hat)
	* @throws VersionUnknownException (wenn der Server zwar das VS aber nicht die Version hat)
	* @throws SAXException
	* @throws ParserConfigurationException
	*/
	public RetrieveValueSetResponse httpGetValueSet(
		Endpoint endpoint,
		String id,
		String version,
		String language
	) throws IOException, SvsConsumerException, UnknownValueSetException, VersionUnknownException, SAXException, ParserConfigurationException {

		long start = System.currentTimeMillis();

		String http_endpoint = endpoint.getEndpoint();

		if (id != null && id.length() != 0) {
			// Values are URL-encoded as UTF-8, so "a b" is sent as "a+b". Parameters are appended
			// in the order id, version, lang; the first one starts the query with "?" unless the
			// endpoint already holds one.
			http_endpoint += (http_endpoint.contains("?") ? "&" : "?")+"id="+URLEncoder.encode(id, "UTF-8");
		}

		if (version != null && version.length() != 0) {
			http_endpoint += (http_endpoint.contains("?") ? "&" : "?")+"version="+URLEncoder.encode(version, "UTF-8");
		}

		if (language != null && language.length() != 0) {
			http_endpoint += (http_endpoint.contains("?") ? "&" : "?")+"lang="+URLEncoder.encode(language, "UTF-8");
		}

		URL url = new URL(http_endpoint);

		SvsAuditParameter audit_parameter = null;

		// Any exception while filling the audit data is only printed; the request is still sent.
		try {
			audit_parameter = new SvsAuditParameter("Spirit SVS Consumer");
			// The decoded URL is stored so the audit source shows readable values instead of
			// percent escapes.
			audit_parameter.setSource(URLDecoder.decode(http_endpoint, "UTF-8"), InetAddress.getLocalHost().getHostAddress());
			audit_parameter.setDestination("123", "1", url.getHost());
			audit_parameter.setParticipantObject(id, version);
		} catch (Exception e) { e.printStackTrace(); }

		byte[] response = httpConnect(start, url, audit_parameter);

		RetrieveValueSetResponse xml_response =
					new RetrieveValueSetResponse(
						new XmlReader().read(
							response
						)
					);

		// The participant object is set a second time, now with the display name and version from
		// the response. A failed request leaves only the id and version that were asked for in the
		// audit entry.
		audit_parameter.setParticipantObject(id, xml_response.getDisplayName(), xml_response.getVersion());
		audit_parameter.setDuration(System.currentTimeMillis()-start);

		SvsAudit.logDocumentImport(audit_parameter, SvsAuditParameter.SUCCESS);

		return xml_response;
	}

	/**
	* <p>Method httpGetMultipleValueSets
	*
	* <p>Methode zum Abfragen mehrerer ValueSets beim Produzer.
	* <p>Liefert die ValueSets mittels HTTP zurück.
	*
	* @param endpoint (Angabe der Endpointdaten)
	* @param id (ID des gewünschten ValueSets)
	* @param displayNameContains (Teil des Anzeigenamens der gewünschten ValueSets)
	* @return die Antwort des Servers in einem dafür vorgesehenen Objekt
	* @throws IOException
	* @throws SvsConsumerException (wenn ein Validierungs- oder sonstiger unbekannter Fehler auftritt)
	* @throws UnknownValueSetException (wenn der Server das VS nicht gefunden hat)
	* @throws VersionUnknownException (wenn der Server zwar das VS aber nicht die Version hat)
	* @throws SAXException
	* @throws ParserConfigurationException
	*/
	public RetrieveMultipleValueSetsResponse httpGetMultipleValueSets(
		Endpoint endpoint,
		String id,
		String displayNameContains
	) throws IOException, SvsConsumerException, UnknownValueSetException, VersionUnknownException, SAXException, ParserConfigurationException {

		long start = System.currentTimeMillis();

		String http_endpoint = endpoint.getEndpoint();

		if (id != null && id.length() != 0) {
			// This query uses "ID" and "DisplayNameContains", while the single value set query
			// uses "id", "version" and "lang".
			http_endpoint += (http_endpoint.contains("?") ? "&" : "?")+"ID="+URLEncoder.encode(id, "UTF-8");
		}

		if (displayNameContains != null && displayNameContains.length() != 0) {
			// Uses "&" once a query has been started, e.g. base?ID=1.2&DisplayNameContains=x, and
			// "?" otherwise. A base endpoint that already contains "?" also takes "&".
			if (http_endpoint.contains("?")) {
				http_endpoint += "&DisplayNameContains="+URLEncoder.encode(displayNameContains, "UTF-8");
			} else {
				http_endpoint += "?DisplayNameContains="+URLEncoder.encode(displayNameContains, "UTF-8");
			}
		}

		URL url = new URL(http_endpoint);

		SvsAuditParameter audit_parameter = null;

		try {
			audit_parameter = new SvsAuditParameter("Spirit SVS Consumer");
			audit_parameter.setSource(URLDecoder.decode(http_endpoint, "UTF-8"), InetAddress.getLocalHost().getHostAddress());
			audit_parameter.setDestination("123", "1", url.getHost());
			audit_parameter.setParticipantObject(id, displayNameContains);
		} catch (Exception e) { e.printStackTrace(); }

		byte[] response = httpConnect(start, url, audit_parameter);

		RetrieveMultipleValueSetsResponse xml_response =
					new RetrieveMultipleValueSetsResponse(
						new XmlReader().read(
							response
						)
					);

		audit_parameter.setDuration(System.currentTimeMillis()-start);

		SvsAudit.logDocumentImport(audit_parameter, SvsAuditParameter.SUCCESS);

		return xml_response;
	}

	/**
	* <p>Method httpConnect
	*
	* <p>Methode zum Herstellen einer HTTP-Verbindung (GET).
	* <p>Tritt kein Fehler auf, wird die eingelesene Antwort
	*  als Byte-Array zurückgeliefert.
	*
	* @param start (Startzeit der Verbindung)
	* @param url (Endpointdaten)
	* @param audit_parameter (Parameterklasse zur Übergabe von Audit Daten)
	* @return byte[]
	* @throws IOException (wenn ein Ein-/Ausgabefehler auftritt)
	* @throws ProtocolException (wenn ein Fehler vorliegt)
	* @throws SvsConsumerException (wenn ein Fehler vorliegt)
	* @throws UnknownValueSetException (wenn ein Fehler vorliegt)
	* @throws VersionUnknownException (wenn ein Fehler vorliegt)
	*/
	private byte[] httpConnect(
		long start,
		URL url,
		SvsAuditParameter audit_parameter
	) throws IOException, ProtocolException, SvsConsumerException, UnknownValueSetException, VersionUnknownException {

		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
				connection.setRequestMethod("GET");
				connection.setAllowUserInteraction(false);

			// Fehlerabfrage
			if (connection.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
				// A 404 is split by the "warn-code" header: 111 becomes UnknownValueSetException,
				// 112 becomes VersionUnknownException, and a missing or other code becomes
				// SvsConsumerException. Each of these paths writes a failure audit entry with "4"
				// before throwing.
				String code = connection.getHeaderField("warn-code");

				if (code == null) {
					audit_parameter.setDuration(System.currentTimeMillis()-start);
					SvsAudit.logDocumentImport(audit_parameter, SvsAuditParameter.FAILURE);
					throw new SvsConsumerException(connection.getResponseCode() + " " + connection.getResponseMessage());
				} else if (code.equals("111")) {
					audit_parameter.setDuration(System.currentTimeMillis()-start);
					SvsAudit.logDocumentImport(audit_parameter, SvsAuditParameter.FAILURE);
					throw new UnknownValueSetException();
				} else if (code.equals("112")) {
					audit_parameter.setDuration(System.currentTimeMillis()-start);
					SvsAudit.logDocumentImport(audit_parameter, SvsAuditParameter.FAILURE);
					throw new VersionUnknownException();
				} else {
					audit_parameter.setDuration(System.currentTimeMillis()-start);
					SvsAudit.logDocumentImport(audit_parameter, SvsAuditParameter.FAILURE);
					throw new SvsConsumerException(connection.getResponseCode() + " " + connection.getResponseMessage());
				}
			} else if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				// Any other non-200 status throws here without writing an audit entry, unlike the
				// 404 branch above.
				throw new SvsConsumerException(connection.getResponseCode() + " " + connection.getResponseMessage());
			}

		return getBytes(connection.getInputStream());
	}

	/**
	* <p>Method retrieveValueSet
	*
	* <p>Methode zum Abfragen eines ValueSets beim Produzer.
	* <p>Liefert das ValueSet mittels SOAP zurück.
	*
	* @param endpoint (Angabe der Endpointdaten)
	* @param id (ID des gewünschten ValueSets)
	* @param version (Version des gewünschten ValueSets)
	* @param language (Sprache des gewünschten ValueSets)
	* @return die Antwort des Servers in einem dafür vorgesehenen Objekt
	* @throws IOException
	* @throws SvsConsumerException (wenn ein Validierungs- oder sonstiger unbekannter Fehler auftritt)
	* @throws UnknownValueSetException (wenn der Server das VS nicht gefunden hat)
	* @throws VersionUnknownException (wenn der Server zwar das VS aber nicht die Version hat)
	* @throws SAXException
	* @throws ParserConfigurationException
	*/
	public RetrieveValueSetResponse retrieveValueSet(
		SoapEndpoint endpoint,
		String id,
		String version,
		String language
	) throws SAXException, IOException, ParserConfigurationException, UnknownValueSetException, VersionUnknownException, SvsConsumerException {

		Document body = new RetrieveValueSetRequest(id, version, language).getDocument();

		// The clock starts after the request document is built, so the audit duration covers only
		// the endpoint, the SOAP exchange and parsing.
		long start = System.currentTimeMillis();

		URL url = new URL(endpoint.getEndpoint());

		SvsAuditParameter audit_parameter = null;

		try {
			audit_parameter = new SvsAuditParameter("Spirit SVS Consumer");
			audit_parameter.setSource(endpoint.getEndpoint(), InetAddress.getLocalHost().getHostAddress());
			audit_parameter.setDestination("123", "1", url.getHost());
			audit_parameter.setParticipantObject(id, version);
		} catch (Exception e) { e.printStackTrace(); }

		try {
			// The action URN must match the operation; the multiple value set call uses its own
			// URN.
			SoapParameter soap_parameter = new SoapParameter(endpoint, "urn:ihe:iti:2008:RetrieveValueSet", null, null, null, null);

			SOAPMessage message = createSoap(soap_parameter, body);
			SOAPMessage response = request(message, endpoint.getEndpoint());

			RetrieveValueSetResponse xml_response = new RetrieveValueSetResponse(response.getSOAPBody());

			// Enriched from the response only on success; fault paths keep the requested id and
			// version.
			audit_parameter.setParticipantObject(id, xml_response.getDisplayName(), xml_response.getVersion());
			audit_parameter.setDuration(System.currentTimeMillis()-start);

			SvsAudit.logDocumentImport(audit_parameter, SvsAuditParameter.SUCCESS);

			return xml_response;
		} catch (SOAPException e) {
			e.printStackTrace();

			// Only the message text is carried over into SvsConsumerException; the stack trace is
			// printed above.
			throw new SvsConsumerException(e.getMessage());
		} catch (SoapFaultException e) {
			parseFault(e.getSoapDocument(), audit_parameter, start);

			// parseFault always throws, so this return is never reached and a SOAP fault never
			// gives the caller null. It only satisfies the compiler.
			return null;
		}
	}

	/**
	* <p>Method retrieveMultipleValueSets
	*
	* <p>Methode zum Abfragen mehrerer ValueSets beim Produzer.
	* <p>Liefert die ValueSets mittels SOAP zurück.
	*
	* @param endpoint (Angabe der Endpointdaten)
	* @param id (ID des gewünschten ValueSets)
	* @param displayNameContains (Teil des Anzeigenamens der gewünschten ValueSets)
	* @return die Antwort des Servers in einem dafür vorgesehenen Objekt
	* @throws IOException
	* @throws SvsConsumerException (wenn ein Validierungs- oder sonstiger unbekannter Fehler auftritt)
	* @throws UnknownValueSetException (wenn der Server das VS nicht gefunden hat)
	* @throws VersionUnknownException (wenn der Server zwar das VS aber nicht die Version hat)
	* @throws SAXException
	* @throws ParserConfigurationException
	*/
	public RetrieveMultipleValueSetsResponse retrieveMultipleValueSets(
		SoapEndpoint endpoint,
		String id,
		String displayNameContains
	) throws SAXException, IOException, ParserConfigurationException, UnknownValueSetException, VersionUnknownException, SvsConsumerException {

		Document body = new RetrieveMultipleValueSetsRequest(id, displayNameContains).getDocument();

		long start = System.currentTimeMillis();

		URL url = new URL(endpoint.getEndpoint());

		SvsAuditParameter audit_parameter = null;

		try {
			audit_parameter = new SvsAuditParameter("Spirit SVS Consumer");
			audit_parameter.setSource(endpoint.getEndpoint(), InetAddress.getLocalHost().getHostAddress());
			audit_parameter.setDestination("123", "1", url.getHost());
			audit_parameter.setParticipantObject(id, displayNameContains);
		} catch (Exception e) { e.printStackTrace(); }

		try {
			SoapParameter soap_parameter = new SoapParameter(endpoint, "urn:ihe:iti:2010:RetrieveMultipleValueSets", null, null, null, null);

			SOAPMessage message = createSoap(soap_parameter, body);
			SOAPMessage response = request(message, endpoint.getEndpoint());

			RetrieveMultipleValueSetsResponse xml_response = new RetrieveMultipleValueSetsResponse(response.getSOAPBody());

			audit_parameter.setDuration(System.currentTimeMillis()-start);

			SvsAudit.logDocumentImport(audit_parameter, SvsAuditParameter.SUCCESS);

			return xml_response;
		} catch (SOAPException e) {
			e.printStackTrace();

			throw new SvsConsumerException(e.getMessage());
		} catch (SoapFaultException e) {
			parseFault(e.getSoapDocument(), audit_parameter, start);

			// Never reached, because parseFault always throws; it only satisfies the compiler.
			return null;
		}
	}

	/**
	* <p>Method parseFault
	*
	* <p>Methode zum Bekommen der Fehlermeldung vom Produzer.
	*
	* @param xml_fault (Fehlerobjekt)
	* @param audit_parameter (Parameterklasse zur Übergabe von Audit Daten)
	* @param start (Startzeit der Anfrage)
	* @throws UnknownValueSetException (wenn der Server das VS nicht gefunden hat)
	* @throws VersionUnknownException (wenn der Server zwar das VS aber nicht die Version hat)
	* @throws SvsConsumerException (wenn ein Validierungs- oder sonstiger unbekannter Fehler auftritt)
	*/
	private void parseFault(Document xml_fault, SvsAuditParameter audit_parameter, long start) throws UnknownValueSetException, VersionUnknownException, SvsConsumerException {
		// Maps the fault code the way httpConnect maps warn-code: "NAV" to
		// UnknownValueSetException, "VERUNK" to VersionUnknownException, anything else to
		// SvsConsumerException with "code reason". Every path logs "4" with the elapsed time and
		// throws, so this method never returns normally.
		Fault fault = new Fault(xml_fault);
		String reason = fault.getReason().getValue();
		String code = fault.getCode().getValue();

		if ("NAV".equals(code)) {
			audit_parameter.setDuration(System.currentTimeMillis()-start);
			SvsAudit.logDocumentImport(audit_parameter, SvsAuditParameter.FAILURE);
			throw new UnknownValueSetException();
		} else if ("VERUNK".equals(code)) {
			audit_parameter.setDuration(System.currentTimeMillis()-start);
			SvsAudit.logDocumentImport(audit_parameter, SvsAuditParameter.FAILURE);
			throw new VersionUnknownException();
		} else {
			audit_parameter.setDuration(System.currentTimeMillis()-start);
			SvsAudit.logDocumentImport(audit_parameter, SvsAuditParameter.FAILURE);
			throw new SvsConsumerException(code + " " + reason);
		}
	}

	/**
	* <p>Method getBytes
	*
	* <p>Methode zum Einlesen eines InputStreams.
	*
	* @param stream (Antwortstream)
	* @return byte[]
	* @throws IOException (wenn ein Ein-/Ausgabefehler auftritt)
	*/
	private byte[] getBytes(InputStream stream) throws IOException {
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		byte[] buffer = new byte[65536];

		int bytes = 0;

		// Reads in 64 KiB chunks until end of stream. An empty body gives an empty array.
		while((bytes = stream.read(buffer)) != -1) {
			os.write(buffer, 0, bytes);
		}

		return os.toByteArray();
	}
}
