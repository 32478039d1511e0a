// Stand-in for the maker's SSL library: only the members this project calls.
package com.lanbelor.security.ssl;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

/**
 * Sets up the SSL context that HTTPS connections of this JVM use, from key store bytes.
 */
public class HttpsSocketSetup {

	private static final HttpsSocketSetup instance = new HttpsSocketSetup();

	public static HttpsSocketSetup getInstance() {
		return instance;
	}

	public KeyManager[] getPrivateKeyManager(byte[] keystore, char[] password) throws GeneralSecurityException, IOException {
		KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		factory.init(load(keystore, password), password);
		return factory.getKeyManagers();
	}

	public TrustManager[] getTrustedKeyManager(byte[] keystore, char[] password) throws GeneralSecurityException, IOException {
		TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		factory.init(load(keystore, password));
		return factory.getTrustManagers();
	}

	/**
	 * Makes an SSLContext of the given managers the default one for HTTPS connections.
	 */
	public void setupSSL(KeyManager[] private_keys, TrustManager[] trusted_keys) throws GeneralSecurityException {
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(private_keys, trusted_keys, null);
		SSLContext.setDefault(context);
		HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
	}

	private KeyStore load(byte[] keystore, char[] password) throws GeneralSecurityException, IOException {
		KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
		store.load(new ByteArrayInputStream(keystore), password);
		return store;
	}
}
