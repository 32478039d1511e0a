// Stand-in for the maker's directory-backed configuration library: only the members this project calls.
package com.lanbelor.configuration.manager;

import com.lanbelor.configuration.Configuration;
import com.lanbelor.configuration.ConfigurationData;
import com.lanbelor.configuration.exception.ConfigurationAvailabilityException;
import com.lanbelor.configuration.exception.ConfigurationException;
import com.lanbelor.ldap.connection.module.LdapConnection;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Reads instance configurations from a datasource: the defaults of a fresh instance, with the
 * stored values over them.
 */
public class ConfigurationManager2 {

	private LdapConnection connection = null;

	/**
	 * Uses the default datasource (see LdapConnection.getDefault).
	 */
	public ConfigurationManager2() {
	}

	public ConfigurationManager2(LdapConnection connection) {
		this.connection = connection;
	}

	private LdapConnection connection() throws IOException, SAXException, ParserConfigurationException {
		return connection != null ? connection : LdapConnection.getDefault();
	}

	/**
	 * Configures the instance by name and stores it, so that it is also found by its DN.
	 */
	public SpiritConfiguration getServerConfiguration(ConfigurationData data)
			throws ConfigurationException, IOException, SAXException, ParserConfigurationException {
		Configuration configuration = new Configuration(data.getDN(), connection());
		if (data.getDefaultConfigurator() != null) {
			configuration = data.getDefaultConfigurator().configure(configuration);
		}
		Configuration stored = connection().find(data.getDN());
		if (stored != null) {
			configuration.putAll(stored);
		}
		connection().store(configuration);
		return new SpiritConfiguration(configuration);
	}

	/**
	 * As getServerConfiguration, merged with the entries of the given host and user DNs where
	 * they are not null.
	 */
	public ClientConfiguration getClientConfiguration(ConfigurationData data, String host_dn, String user_dn)
			throws ConfigurationException, ConfigurationAvailabilityException, IOException, SAXException, ParserConfigurationException {
		Configuration merged = getServerConfiguration(data).getSpiritConfigurationData();
		for (String dn : new String[] { host_dn, user_dn }) {
			if (dn != null) {
				merged.putAll(getConfiguration(dn, data.getObject()).getSpiritConfigurationData());
			}
		}
		return new ClientConfiguration(new SpiritConfiguration(merged));
	}

	public SpiritConfiguration getConfiguration(String dn, String object)
			throws ConfigurationAvailabilityException, IOException, SAXException, ParserConfigurationException {
		Configuration configuration = connection().find(dn);
		if (configuration == null) {
			throw new ConfigurationAvailabilityException("No " + object + " configuration with DN " + dn);
		}
		return new SpiritConfiguration(configuration);
	}
}
