package obdatix;

import com.lanbelor.releaseinfo.ReleaseInfo;

/**
 * Shows the release info of a ReleaseInfo class, as text or in a window.
 */
public class JReleaseInfoViewer extends valdelin.JReleaseInfoViewer {

	public JReleaseInfoViewer(Class<? extends ReleaseInfo> release_info) throws ReflectiveOperationException {
		super(release_info);
	}
}
