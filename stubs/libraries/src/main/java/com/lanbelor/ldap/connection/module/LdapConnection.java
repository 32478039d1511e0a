// Stand-in for the maker's directory library: the connection names the datasource, here one XML
// settings file instead of a directory server.
package com.lanbelor.ldap.connection.module;

import com.lanbelor.configuration.Configuration;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * The settings file holds entries, each with its DN and its values by path and key:
 * <pre>
 * &lt;settings&gt;
 *   &lt;entry dn="cn=Spirit SVS Consumer,ou=SvsConsumer"&gt;
 *     &lt;value path="SVS Client/General" key="Use http connect"&gt;true&lt;/value&gt;
 *   &lt;/entry&gt;
 * &lt;/settings&gt;
 * </pre>
 * The entry "cn=SSL" holds the SSL settings that every instance inherits.
 */
public class LdapConnection {

	/** The system property that names the default settings file. */
	public static final String SETTINGS_PROPERTY = "svs.settings";
	/** Read from the class path when the property is unset. */
	public static final String SETTINGS_RESOURCE = "svs-settings.xml";
	public static final String SSL_DN = "cn=SSL";

	private static LdapConnection default_connection = null;

	private Map<String, Configuration> entries = new HashMap<String, Configuration>();
	private File directory = null;

	public LdapConnection(String settings_file) throws IOException, SAXException, ParserConfigurationException {
		File file = new File(settings_file).getAbsoluteFile();
		directory = file.getParentFile();
		try (InputStream in = new FileInputStream(file)) {
			load(in);
		}
	}

	private LdapConnection(InputStream in) throws IOException, SAXException, ParserConfigurationException {
		if (in != null) {
			try (InputStream settings = in) {
				load(settings);
			}
		}
	}

	/**
	 * The datasource named by the system property svs.settings, else the class path's svs-settings.xml.
	 */
	public static synchronized LdapConnection getDefault() throws IOException, SAXException, ParserConfigurationException {
		if (default_connection == null) {
			String file = System.getProperty(SETTINGS_PROPERTY);
			default_connection = file != null ? new LdapConnection(file)
					: new LdapConnection(LdapConnection.class.getClassLoader().getResourceAsStream(SETTINGS_RESOURCE));
		}
		return default_connection;
	}

	private void load(InputStream in) throws IOException, SAXException, ParserConfigurationException {
		NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("entry");
		for (int i = 0; i < list.getLength(); i++) {
			Element entry = (Element) list.item(i);
			Configuration configuration = new Configuration(entry.getAttribute("dn"), this);
			NodeList values = entry.getElementsByTagName("value");
			for (int j = 0; j < values.getLength(); j++) {
				Element value = (Element) values.item(j);
				configuration.getConfigElementContainingKey(value.getAttribute("path").split("/"), value.getAttribute("key"))
						.setValue(value.getTextContent().trim());
			}
			store(configuration);
		}
	}

	/**
	 * @return the entry of the DN, or null
	 */
	public synchronized Configuration find(String dn) {
		return entries.get(dn);
	}

	public synchronized void store(Configuration configuration) {
		entries.put(configuration.getDN(), configuration);
	}

	/**
	 * A file named in the settings, relative to the settings file's folder.
	 */
	public String resolve(String file) {
		return new File(file).isAbsolute() || directory == null ? file : new File(directory, file).getPath();
	}
}
