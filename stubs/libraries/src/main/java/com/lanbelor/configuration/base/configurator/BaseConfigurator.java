// Stand-in for the maker's directory-backed configuration library: only the members this project calls.
package com.lanbelor.configuration.base.configurator;

import com.lanbelor.configuration.exception.ConfigurationAvailabilityException;
import com.lanbelor.configuration.exception.ConfigurationException;
import com.lanbelor.ldap.exception.ConcurrentModificationException;

import java.io.IOException;

import javax.naming.NamingException;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public abstract class BaseConfigurator<T> {

	private DefaultConfigurator default_configurator = null;

	public abstract T configure() throws NamingException, ConfigurationException, IOException, SAXException,
			ParserConfigurationException, ConcurrentModificationException, ConfigurationAvailabilityException;

	public abstract T configure(String name) throws NamingException, ConfigurationException, IOException, SAXException,
			ParserConfigurationException, ConcurrentModificationException, ConfigurationAvailabilityException;

	public abstract T[] configureInstances(String name) throws NamingException, ConfigurationException, IOException, SAXException,
			ParserConfigurationException, ConcurrentModificationException, ConfigurationAvailabilityException;

	public abstract T configureInstance(String dn) throws NamingException, ConfigurationException, IOException, SAXException,
			ParserConfigurationException, ConcurrentModificationException, ConfigurationAvailabilityException;

	/**
	 * @return the configurator that overrides an instance's own defaults, null where none is set
	 */
	public DefaultConfigurator getDefaultConfigurator() {
		return default_configurator;
	}

	/**
	 * The application server's host and ports: this machine and the server's default ports.
	 */
	public String getHostName() {
		return "localhost";
	}

	public int getJBossPort() {
		return 8080;
	}

	public int getJBossSSLPort() {
		return 8443;
	}
}
