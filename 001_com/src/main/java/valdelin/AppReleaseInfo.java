/*
 * Supplies fixed product, vendor and build details to the ReleaseInfo getters from static fields.
 * main hands this class to JReleaseInfoViewer, which shows the details either through showInfo or
 * as text through showText.
 */
package valdelin;

import com.lanbelor.releaseinfo.ReleaseInfo;

import java.util.Date;

public class AppReleaseInfo extends ReleaseInfo
{
	// -- Address --
  private static String company = "Example Vendor GmbH.";
	@Override
	public String getCompany() {return company; }

  private static String home = "http://www.vendor.example";
	@Override
	public String getHome() {return home; }

  private static String mail = "office@vendor.example";
	@Override
	public String getMail() {return mail; }

  // -- Product --
  private static String project = "ValdeLin";
  @Override
  public String getProject() {return project; }

  private static String copyright = "Example Vendor GmbH.";
	@Override
	public String getCopyright() {return copyright; }

  private static String version = "TS-3.2.0";
	@Override
	public String getVersion() {return version; }
	
	// -- Build information --
  private static Date buildDate = new Date(1603192412635L);
  @Override
  public Date getBuildDate() {return buildDate; }

  private static String buildTimeStamp = "20201020-1313";
	@Override
	public String getBuildTimeStamp() {return buildTimeStamp; }

  private static String buildRevision ="0";
	@Override
	public String getBuildRevision() {return buildRevision; }

  private static String buildHost = "jenkins 10.10.8.68";
	@Override
	public String getBuildHost() {return buildHost; }

  private static String buildNumber = "1141";
	@Override
	public String getBuildNumber() {return buildNumber; }


  public static void main(String[] args)  throws Exception
  { 
    // No argument, or a first argument other than exactly "-t", gives showInfo; "-t" gives
    // showText; any further arguments are ignored.
    if(args.length==0 || !args[0].equals("-t")) {
      new JReleaseInfoViewer(AppReleaseInfo.class).showInfo();
    }else{
      new JReleaseInfoViewer(AppReleaseInfo.class).showText();
    }
  }
}
