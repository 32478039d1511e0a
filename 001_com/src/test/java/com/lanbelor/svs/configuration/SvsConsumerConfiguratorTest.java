/*
 * Checks how SvsConsumerConfigurator picks the repository endpoint from settings. Each test writes
 * a temporary XML settings file of consumer and repository entries, opens an LdapConnection on it
 * and configures the default consumer. The tests expect HTTP to win when both protocols are on,
 * and a SOAP endpoint to carry its URL and protocol. They expect a ConfigurationException when
 * neither protocol is on or the URL is empty. With no repository entry, they expect the repository
 * reference and URL to come from the default repository configurator.
 */
package com.lanbelor.svs.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanbelor.configuration.exception.ConfigurationException;
import com.lanbelor.ldap.connection.module.LdapConnection;
import com.lanbelor.soap.io.Endpoint;
import com.lanbelor.soap.io.SoapEndpoint;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class SvsConsumerConfiguratorTest {

	/**
	 * Opening tags only: configurator closes every entry, so the value elements built by use and
	 * url are appended to these strings before the join.
	 */
	private static final String CONSUMER = "<entry dn=\"cn=Spirit SVS Consumer,ou=SvsConsumer\">";
	private static final String REPOSITORY = "<entry dn=\"cn=Spirit SVS Repository,ou=SvsRepository\">";

	/**
	 * For example, value("SVS Client/General", "Use http connect", "true") gives <value path="SVS
	 * Client/General" key="Use http connect">true</value>.
	 */
	private static String value(String path, String key, String value) {
		return "<value path=\"" + path + "\" key=\"" + key + "\">" + value + "</value>";
	}

	private static String use(String protocol, boolean on) {
		return value("SVS Client/General", "Use " + protocol + " connect", String.valueOf(on));
	}

	private static String url(String connection, String url) {
		return value("SVS Repository/Network Connection/" + connection + " connection", "HTTP", url);
	}

	/**
	 * The default consumer configured from a settings file of the given entries.
	 */
	private static SvsConsumerConfigurator configurator(String... entries) throws Exception {
		File settings = File.createTempFile("svs-settings", ".xml");
		// The file is removed only when the JVM exits, not after each test.
		settings.deleteOnExit();
		// The join puts "</entry>" between entries and the literal after it closes the last one.
		// Two entries A and B give <settings>A</entry>B</entry></settings>.
		Files.writeString(settings.toPath(), "<settings>" + String.join("</entry>", entries) + "</entry></settings>");
		return new SvsConsumerConfigurator(new LdapConnection(settings.getPath()));
	}

	@Test
	public void httpIsChosenBeforeSoap() throws Exception {
		Endpoint endpoint = configurator(CONSUMER + use("http", true) + use("soap", true),
				REPOSITORY + url("HTTP", "http://repository.test/http")).configure().getEndpoint();
		// Compares the exact class, so a SoapEndpoint, being a subclass, would fail here even with
		// the right URL.
		assertEquals(Endpoint.class, endpoint.getClass());
		assertEquals("http://repository.test/http", endpoint.getEndpoint());
	}

	@Test
	public void soapEndpointWithItsUrl() throws Exception {
		SoapEndpoint endpoint = (SoapEndpoint) configurator(CONSUMER + use("soap", true),
				REPOSITORY + url("SOAP", "http://repository.test/soap")).configure().getEndpoint();
		assertEquals("http://repository.test/soap", endpoint.getEndpoint());
		assertEquals("SOAP 1.2 Protocol", endpoint.getProtocol());
	}

	@Test(expected = ConfigurationException.class)
	public void neitherProtocolIsRefused() throws Exception {
		// The soap flag is absent and http is off. The exception may come from configure or from
		// getEndpoint, since both run inside the test.
		configurator(CONSUMER + use("http", false)).configure().getEndpoint();
	}

	@Test(expected = ConfigurationException.class)
	public void emptyUrlIsRefused() throws Exception {
		configurator(CONSUMER + use("http", true), REPOSITORY + url("HTTP", "")).configure().getEndpoint();
	}

	@Test
	public void referenceSeededFromTheRepositoryDN() throws Exception {
		SvsConsumerConfigurator configurator = configurator(CONSUMER + use("http", true));
		SvsConsumerConfiguration configuration = configurator.configure();
		// Only the consumer entry exists, so the reference is expected to equal the DN of a
		// default SvsRepositoryConfigurator. The URL is expected to be built from the
		// localhost:8080 that BaseConfigurator returns.
		assertEquals(new SvsRepositoryConfigurator().configure().getDN(), configuration.getSvsRepositoryReference());
		assertEquals("http://localhost:8080/SVS/repository", configuration.getEndpoint().getEndpoint());
		// Reads the consumer back by the DN of the configuration just made and expects its HTTP
		// flag to be on.
		assertTrue(configurator.configureInstance(configuration.getDN()).isHttp());
	}
}
