package mkm.soft.blocksudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends GameTest {
	@Test
	public void startReachesThePlayScreenWithThreePieces() throws Exception {
		startPlaying();
		assertTrue(main._gameready);
		assertTrue(main.mostCurrent._play_panel.getVisible());
		assertEquals(3, main.mostCurrent._pieces_list.getSize());
		assertEquals("0", main.mostCurrent._score_lbl.getText());
	}
}
