// Stand-in for the maker's directory-backed configuration library: only the members this project calls.
package com.lanbelor.configuration;

import com.lanbelor.configuration.exception.ConfigurationException;
import com.lanbelor.ldap.connection.module.LdapConnection;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The settings of one instance: values by path and key, under the instance's DN.
 */
public class Configuration {

	private String dn = null;
	private LdapConnection datasource = null;
	private Map<String, String> values = new LinkedHashMap<String, String>();

	public Configuration(String dn, LdapConnection datasource) {
		this.dn = dn;
		this.datasource = datasource;
	}

	public String getDN() {
		return dn;
	}

	public LdapConnection getDatasource() {
		return datasource;
	}

	/**
	 * @return the value, or null where it is unset
	 */
	public String getStringValue(String[] path, String key) throws ConfigurationException {
		return values.get(name(path, key));
	}

	public boolean getBooleanValue(String[] path, String key) throws ConfigurationException {
		return Boolean.parseBoolean(getStringValue(path, key));
	}

	public ConfigElement getConfigElementContainingKey(String[] path, String key) {
		return new ConfigElement(name(path, key));
	}

	/**
	 * Sets every value of the other configuration over this one's.
	 */
	public void putAll(Configuration other) {
		values.putAll(other.values);
	}

	private static String name(String[] path, String key) {
		return String.join("/", path) + "/" + key;
	}

	public class ConfigElement {

		private String name = null;

		ConfigElement(String name) {
			this.name = name;
		}

		public void setValue(String value) {
			values.put(name, value);
		}
	}
}
