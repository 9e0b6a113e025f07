/*
 * Checks a cold start after the tutorial has been marked done. main's activity comes up first and
 * is not ready while it waits for the starter service. Once the service main asked for is created,
 * the game becomes ready and shows the play panel with three pieces and a score of "0".
 */
package mkm.soft.blocksudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends GameTest {
	@Test
	public void startReachesThePlayScreenWithThreePieces() throws Exception {
		Robolectric.buildService(starter.class).create();
		starter._savings._put("Tutorial", false);
		newProcess();
		// As on a device: main comes first and starts the starter service, then waits for it.
		controller = Robolectric.buildActivity(main.class).setup();
		assertFalse(main._gameready);
		// getNextStartedService returns the intent main sent, so the service created here is the
		// one main started.
		Robolectric.buildService(starter.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
		idle(7000);
		assertTrue(main._gameready);
		assertTrue(main.mostCurrent._play_panel.getVisible());
		assertEquals(3, main.mostCurrent._pieces_list.getSize());
		assertEquals("0", main.mostCurrent._score_lbl.getText());
	}
}
