// Stand-in for the maker's directory-backed configuration library: only the members this project calls.
package com.lanbelor.configuration.base.impl;

import com.lanbelor.configuration.Configuration;
import com.lanbelor.configuration.base.SSL;
import com.lanbelor.configuration.exception.ConfigurationException;
import com.lanbelor.ldap.connection.module.LdapConnection;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The SSL settings of the datasource's SSL entry (keys under the path "SSL"); key store files
 * are named relative to the settings file.
 */
public class InheritedSSL implements SSL {

	private static final String[] PATH = { "SSL" };

	private LdapConnection datasource = null;
	private Configuration ssl = null;

	public InheritedSSL(LdapConnection datasource, Configuration ssl) {
		this.datasource = datasource;
		this.ssl = ssl;
	}

	private String get(String key) throws ConfigurationException {
		return ssl == null ? null : ssl.getStringValue(PATH, key);
	}

	private String resolve(String file) {
		return file == null ? null : datasource.resolve(file);
	}

	private byte[] read(String file) throws ConfigurationException {
		try {
			return file == null ? null : Files.readAllBytes(Paths.get(file));
		} catch (IOException e) {
			throw new ConfigurationException(e);
		}
	}

	@Override
	public boolean isSSLPossible() throws ConfigurationException {
		return get("Private certificate") != null && getPrivateCertificatePassword() != null
				&& get("Trusted certificate") != null && getTrustedCertificatePassword() != null;
	}

	@Override
	public byte[] getPrivateCertificate() throws ConfigurationException {
		return read(getFileSystemPrivateCertificate());
	}

	@Override
	public String getPrivateCertificatePassword() throws ConfigurationException {
		return get("Private certificate password");
	}

	@Override
	public String getPrivateCertificateAlias() throws ConfigurationException {
		return get("Private certificate alias");
	}

	@Override
	public String getPrivateCertificateType() throws ConfigurationException {
		return get("Private certificate type");
	}

	@Override
	public byte[] getTrustedCertificate() throws ConfigurationException {
		return read(getFileSystemTrustedCertificate());
	}

	@Override
	public String getTrustedCertificatePassword() throws ConfigurationException {
		return get("Trusted certificate password");
	}

	@Override
	public String getTrustedCertificateType() throws ConfigurationException {
		return get("Trusted certificate type");
	}

	@Override
	public String getTrustedCertificateAccessType() throws ConfigurationException {
		return get("Trusted certificate access type");
	}

	@Override
	public String getPrivateCertificateAccessType() throws ConfigurationException {
		return get("Private certificate access type");
	}

	@Override
	public String getFileSystemTrustedCertificate() throws ConfigurationException {
		return resolve(get("Trusted certificate"));
	}

	@Override
	public String getFileSystemPrivateCertificate() throws ConfigurationException {
		return resolve(get("Private certificate"));
	}

	@Override
	public String[] getCipherSuites() throws ConfigurationException {
		return get("Cipher suites") == null ? null : get("Cipher suites").split("\\s*,\\s*");
	}
}
