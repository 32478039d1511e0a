// Stand-in for the maker's directory-backed configuration library: only the members this project calls.
package com.lanbelor.configuration.base.impl;

import com.lanbelor.configuration.Configuration;
import com.lanbelor.configuration.base.SSL;

/**
 * Base of an instance's typed configuration: its settings and the SSL settings it inherits.
 */
public class ConfigurationWrapper {

	private Configuration configuration = null;
	private SSL ssl = new InheritedSSL(null, null);

	public ConfigurationWrapper(Configuration configuration) {
		this.configuration = configuration;
	}

	public Configuration getConfiguration() {
		return configuration;
	}

	public String getDN() {
		return configuration.getDN();
	}

	public SSL getSSL() {
		return ssl;
	}

	public void setSSL(SSL ssl) {
		this.ssl = ssl;
	}
}
