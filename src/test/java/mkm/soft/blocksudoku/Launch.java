/*
 * Starts the game once and writes a PNG of the whole window to the path in the screenshot system
 * property, or to screenshot.png in the working directory.
 */
package mkm.soft.blocksudoku;

import org.junit.Test;

/** Starts the game as Android would and writes a screenshot of its screen (-Dscreenshot=FILE). */
public class Launch extends GameTest {
	@Test
	public void launch() throws Exception {
		start();
		String file = System.getProperty("screenshot", "screenshot.png");
		screenshot(file);
		System.out.println("Screenshot written to " + new java.io.File(file).getAbsolutePath());
	}
}
