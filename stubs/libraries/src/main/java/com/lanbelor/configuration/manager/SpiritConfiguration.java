// Stand-in for the maker's directory-backed configuration library: only the members this project calls.
package com.lanbelor.configuration.manager;

import com.lanbelor.configuration.Configuration;

public class SpiritConfiguration {

	private Configuration configuration = null;

	public SpiritConfiguration(Configuration configuration) {
		this.configuration = configuration;
	}

	public Configuration getSpiritConfigurationData() {
		return configuration;
	}
}
