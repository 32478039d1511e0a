package valdelin;

import com.lanbelor.releaseinfo.ReleaseInfo;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * Shows the release info of a ReleaseInfo class, as text or in a window.
 */
public class JReleaseInfoViewer {

	private ReleaseInfo info = null;

	public JReleaseInfoViewer(Class<? extends ReleaseInfo> release_info) throws ReflectiveOperationException {
		info = release_info.getDeclaredConstructor().newInstance();
	}

	/**
	 * Every field of the release info, as name and value.
	 */
	public String[][] getFields() {
		return new String[][] {
			{ "Project", info.getProject() },
			{ "Version", info.getVersion() },
			{ "Company", info.getCompany() },
			{ "Copyright", info.getCopyright() },
			{ "Home", info.getHome() },
			{ "Mail", info.getMail() },
			{ "Build date", String.valueOf(info.getBuildDate()) },
			{ "Build time stamp", info.getBuildTimeStamp() },
			{ "Build number", info.getBuildNumber() },
			{ "Build revision", info.getBuildRevision() },
			{ "Build host", info.getBuildHost() } };
	}

	/**
	 * Prints every field, one a line.
	 */
	public void showText() {
		for (String[] field : getFields()) {
			System.out.println(field[0] + ": " + field[1]);
		}
	}

	/**
	 * Shows every field in a window.
	 */
	public void showInfo() {
		SwingUtilities.invokeLater(() -> {
			JFrame frame = new JFrame(info.getProject() + " " + info.getVersion());
			frame.add(new JScrollPane(new JTable(getFields(), new String[] { "Field", "Value" })));
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.pack();
			frame.setVisible(true);
		});
	}
}
