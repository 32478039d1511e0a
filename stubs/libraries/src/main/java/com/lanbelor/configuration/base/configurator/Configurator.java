// Stand-in for the maker's directory-backed configuration library: only the members this project calls.
package com.lanbelor.configuration.base.configurator;

import com.lanbelor.configuration.base.impl.ConfigurationWrapper;
import com.lanbelor.configuration.base.impl.InheritedSSL;
import com.lanbelor.ldap.connection.module.LdapConnection;

/**
 * A configurator whose instances inherit the datasource's SSL settings.
 */
public abstract class Configurator<T> extends BaseConfigurator<T> {

	public void setupInherit(ConfigurationWrapper wrapper) {
		LdapConnection datasource = wrapper.getConfiguration().getDatasource();
		wrapper.setSSL(new InheritedSSL(datasource, datasource.find(LdapConnection.SSL_DN)));
	}
}
