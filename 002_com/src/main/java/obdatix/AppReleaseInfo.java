/*
 * Supplies fixed release metadata for the application. Each getter shown overrides ReleaseInfo and
 * returns a static constant. main passes the class to a viewer and picks text or info output from
 * the first argument.
 */
package obdatix;

import com.lanbelor.releaseinfo.ReleaseInfo;

import java.util.Date;

/**
 * Application Release Information (obdatix).
 */
public class AppReleaseInfo extends ReleaseInfo {
	
	/**
	 * Given as milliseconds since the epoch, so the date is fixed when the class loads rather than
	 * read from the clock.
	 */
	private static Date buildDate = new Date(1603192413356L);
	@Override
	public Date getBuildDate() {
		// Callers share one Date object, so calling setTime on it would change what later calls
		// return.
		return buildDate;
	}
	
	private static String project = "ObdaTix";
	@Override
	public String getProject() {
		return project;
	}
	
	/**
	 * A separate literal; nothing here derives it from buildDate, so changing one leaves the other
	 * as it is.
	 */
	private static String buildTimeStamp = "20201020-1313";
	@Override
	public String getBuildTimeStamp() {
		return buildTimeStamp;
	}
	
	private static String copyright = "Example Vendor GmbH.";
	@Override
	public String getCopyright() {
		return copyright;
	}
	
	private static String mail = "office@vendor.example";
	@Override
	public String getMail() {
		return mail;
	}
	
	private static String version = "TS-3.2.0";
	@Override
	public String getVersion() {
		return version;
	}
	
	private static String buildRevision = "0";
	@Override
	public String getBuildRevision() {
		return buildRevision;
	}
	
	private static String company = "Example Vendor GmbH.";
	@Override
	public String getCompany() {
		return company;
	}
	
	private static String buildHost = "jenkins 203.0.113.68";
	@Override
	public String getBuildHost() {
		return buildHost;
	}
	
	private static String buildNumber = "1141";
	@Override
	public String getBuildNumber() {
		return buildNumber;
	}
	
	private static String home = "http://www.vendor.example";
	@Override
	public String getHome() {
		return home;
	}
	
	/**
	 * The length check guards against an empty array; any first argument other than "-t" falls
	 * through to showInfo.
	 */
	public static void main(String[] args) throws Exception {
		// -t shows the release info as text
		if (args.length!=0 && args[0].equals("-t")) {
			new JReleaseInfoViewer(AppReleaseInfo.class).showText();
		} else {
			new JReleaseInfoViewer(AppReleaseInfo.class).showInfo();
		}
	}
}
