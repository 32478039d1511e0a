// Stand-in for the maker's directory-backed configuration library: only the members this project calls.
package com.lanbelor.configuration.base;

import com.lanbelor.configuration.exception.ConfigurationException;

public interface SSL {

	boolean isSSLPossible() throws ConfigurationException;

	byte[] getPrivateCertificate() throws ConfigurationException;

	String getPrivateCertificatePassword() throws ConfigurationException;

	String getPrivateCertificateAlias() throws ConfigurationException;

	String getPrivateCertificateType() throws ConfigurationException;

	byte[] getTrustedCertificate() throws ConfigurationException;

	String getTrustedCertificatePassword() throws ConfigurationException;

	String getTrustedCertificateType() throws ConfigurationException;

	String getTrustedCertificateAccessType() throws ConfigurationException;

	String getPrivateCertificateAccessType() throws ConfigurationException;

	String getFileSystemTrustedCertificate() throws ConfigurationException;

	String getFileSystemPrivateCertificate() throws ConfigurationException;

	String[] getCipherSuites() throws ConfigurationException;
}
