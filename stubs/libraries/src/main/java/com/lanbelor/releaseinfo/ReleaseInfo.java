// Stand-in for the maker's release info library: the getters that the AppReleaseInfo classes override.
package com.lanbelor.releaseinfo;

import java.util.Date;

public abstract class ReleaseInfo {

	public abstract String getCompany();

	public abstract String getHome();

	public abstract String getMail();

	public abstract String getProject();

	public abstract String getCopyright();

	public abstract String getVersion();

	public abstract Date getBuildDate();

	public abstract String getBuildTimeStamp();

	public abstract String getBuildRevision();

	public abstract String getBuildHost();

	public abstract String getBuildNumber();
}
