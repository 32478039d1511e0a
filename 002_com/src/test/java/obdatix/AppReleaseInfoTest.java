/*
 * Runs the ValdeLin and ObdaTix release info programs with -t while capturing standard output. It
 * checks that each prints its project and version lines, and that ObdaTix also prints its build
 * number.
 */
package obdatix;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class AppReleaseInfoTest {

	interface Program {
		void main(String[] args) throws Exception;
	}

	/**
	 * Swaps System.out for a buffer around main and restores it in finally, so a program that
	 * throws does not leave output redirected.
	 */
	private static String text(Program program) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		System.setOut(new PrintStream(text, true));
		try {
			program.main(new String[] { "-t" });
		} finally {
			System.setOut(out);
		}
		return text.toString();
	}

	@Test
	public void bothProgramsPrintTheirReleaseInfoAsText() throws Exception {
		assertTrue(text(valdelin.AppReleaseInfo::main).contains("Project: ValdeLin\nVersion: TS-3.2.0\n"));
		String obdatix = text(AppReleaseInfo::main);
		assertTrue(obdatix.contains("Project: ObdaTix\nVersion: TS-3.2.0\n"));
		assertTrue(obdatix.contains("Build number: 1141\n"));
	}
}
