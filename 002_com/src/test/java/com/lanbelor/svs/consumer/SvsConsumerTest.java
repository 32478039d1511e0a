/*
 * Exercises SvsConsumer against the repository that StandIn starts on port 8081, and against a
 * local HttpServer for error cases. One test retrieves through the configured endpoint. One
 * captures standard output to check the import audit record written for a known and an unknown
 * value set. One checks that HTTP status errors and a SOAP fault each surface as
 * SvsConsumerException. A single consumer is shared by all tests and is created only after the
 * repository is running.
 */
package com.lanbelor.svs.consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanbelor.soap.io.Endpoint;
import com.lanbelor.soap.io.SoapEndpoint;
import com.lanbelor.svs.consumer.exception.SvsConsumerException;
import com.lanbelor.svs.response.DescribedValueSet;
import com.lanbelor.svs.response.RetrieveValueSetResponse;
import com.lanbelor.svs.ws.exception.UnknownValueSetException;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class SvsConsumerTest {

	private static SvsConsumer consumer = null;

	@BeforeClass
	public static void start() throws Exception {
		// StandIn.start starts the repository only on its first call, so this class and
		// SvsConsumerSuiteTest can both call it.
		StandIn.start();
		consumer = new SvsConsumer();
	}

	@Test
	public void retrievesThroughTheConfiguredEndpoint() throws Exception {
		RetrieveValueSetResponse response = consumer.retrieveValueSet("urn:uuid:aa543740-bdda-424e-8c96-df4873be8500", null, "de");
		assertEquals("3", response.getVersion());
		assertEquals(28, response.getCodeList().size());
		List<String> ids = new ArrayList<String>();
		for (DescribedValueSet set : consumer.retrieveMultipleValueSets(null, "SEX").getDescribedValueSets()) {
			ids.add(set.getID());
		}
		assertEquals(List.of("1.3.6.1.4.1.21367.101.102"), ids);
	}

	@Test
	public void retrievalSendsAnImportAudit() throws Exception {
		// Port 8081 is the HTTP port StandIn passes to the repository.
		Endpoint endpoint = new Endpoint("http://localhost:8081/SVS/repository");
		// The test expects the audit line to carry outcome "0" for a known id and "4" for an
		// unknown one.
		assertTrue(importAudit(() -> consumer.httpGetValueSet(endpoint, "1.3.6.1.4.1.21367.101.102", null, null))
				.contains("EventOutcomeIndicator=\"0\""));
		assertTrue(importAudit(() -> consumer.httpGetValueSet(endpoint, "unknown id", null, null))
				.contains("EventOutcomeIndicator=\"4\""));
	}

	@Test
	public void otherErrorsGiveSvsConsumerException() throws Exception {
		// Port 0 lets the system choose a free port, which is read back from getAddress when the
		// URL is built.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			// POST requests get a SOAP 1.2 fault. All other methods, as used by httpGetValueSet,
			// get an empty status response.
			if ("POST".equals(exchange.getRequestMethod())) {
				// The fault's subcode is ihesvs:DOWN and its reason text "Closed". The test
				// expects the message "DOWN Closed", the subcode's local name and the reason
				// joined by a space.
				byte[] fault = ("<env:Envelope xmlns:env=\"http://www.w3.org/2003/05/soap-envelope\"><env:Body><env:Fault>"
						+ "<env:Code><env:Value>env:Receiver</env:Value><env:Subcode><env:Value xmlns:ihesvs=\"urn:ihe:iti:svs:2008\">ihesvs:DOWN</env:Value>"
						+ "</env:Subcode></env:Code><env:Reason><env:Text xml:lang=\"en\">Closed</env:Text></env:Reason></env:Fault></env:Body></env:Envelope>").getBytes();
				exchange.getResponseHeaders().add("Content-Type", "application/soap+xml");
				exchange.sendResponseHeaders(500, fault.length);
				exchange.getResponseBody().write(fault);
			} else {
				String query = exchange.getRequestURI().getQuery();
				if (query.contains("999")) {
					exchange.getResponseHeaders().add("warn-code", "999");
				}
				// A length of -1 sends no body. The ids map as "503" to 503, "404" to 404, and
				// "999" to 404 plus a warn-code header of 999.
				exchange.sendResponseHeaders(query.contains("503") ? 503 : 404, -1);
			}
			// Closes the exchange in both branches so the client sees the response end.
			exchange.close();
		});
		server.start();
		String url = "http://localhost:" + server.getAddress().getPort() + "/";
		try {
			for (String id : new String[] { "503", "404", "999" }) {
				try {
					consumer.httpGetValueSet(new Endpoint(url), id, null, null);
					// fail throws AssertionError, which the catch below does not take, so a
					// retrieval that succeeds fails the test.
					fail(id);
				} catch (SvsConsumerException e) {
				}
			}
			try {
				consumer.retrieveValueSet(new SoapEndpoint(url, "SOAP 1.2 Protocol"), "1", null, null);
				fail("fault");
			} catch (SvsConsumerException e) {
				assertEquals("DOWN Closed", e.getMessage());
			}
		} finally {
			// Stops the server even when an assertion fails, with no delay.
			server.stop(0);
		}
	}

	interface Retrieval {
		void run() throws Exception;
	}

	/**
	 * The import audit record that the retrieval writes to standard output.
	 */
	private static String importAudit(Retrieval retrieval) {
		// Restored in the finally block, so later tests print normally even when the retrieval
		// throws.
		PrintStream out = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setOut(new PrintStream(captured, true));
		try {
			retrieval.run();
		} catch (Exception e) {
			// UnknownValueSetException is expected for the unknown id and still leaves its audit
			// line. Any other exception fails the test.
			if (!(e instanceof UnknownValueSetException)) {
				throw new AssertionError(e);
			}
		} finally {
			System.setOut(out);
		}
		// Returns the first captured line holding IHE_SVS_IMPORT, split on newline.
		for (String line : captured.toString().split("\n")) {
			if (line.contains("IHE_SVS_IMPORT")) {
				return line;
			}
		}
		throw new AssertionError("no import audit");
	}
}
