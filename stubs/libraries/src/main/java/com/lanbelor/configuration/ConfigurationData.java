// Stand-in for the maker's directory-backed configuration library: only the members this project calls.
package com.lanbelor.configuration;

import com.lanbelor.configuration.base.configurator.DefaultConfigurator;

/**
 * Names an instance (object, instance name, version) and the configurator of its defaults.
 */
public class ConfigurationData {

	private String object = null;
	private String instance = null;
	private String version = null;
	private DefaultConfigurator default_configurator = null;

	public ConfigurationData(String object, String instance, String version, DefaultConfigurator default_configurator) {
		this.object = object;
		this.instance = instance;
		this.version = version;
		this.default_configurator = default_configurator;
	}

	public String getObject() {
		return object;
	}

	public String getVersion() {
		return version;
	}

	public DefaultConfigurator getDefaultConfigurator() {
		return default_configurator;
	}

	/**
	 * The instance's DN, e.g. "cn=Spirit SVS Consumer,ou=SvsConsumer".
	 */
	public String getDN() {
		return "cn=" + instance + ",ou=" + object;
	}
}
