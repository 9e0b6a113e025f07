/*
 * Plays the first-run tutorial through to the first real game. The single tutorial piece is
 * refused at row 0 and accepted at row 4, column 3, which clears cells and scores. Lets Play then
 * starts a normal game with three pieces and a score of 0. A fresh process shows that the tutorial
 * is not offered again.
 */
package mkm.soft.blocksudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The first run's tutorial. */
public class TutorialTest extends GameTest {
	@Test
	public void theTutorialPieceFitsOnlyAtRow4Column3AndLetsPlayStartsAGame() throws Exception {
		start();
		assertTrue(starter._tutorialpending);
		assertEquals(1, main.mostCurrent._pieces_list.getSize());
		puzzle p = piece(0);
		// Row 0 is free on the board, yet the tutorial refuses it.
		drag(p, 0, 0);
		assertSame(p, piece(0));
		// In _board_mask, 1 marks an empty cell: cell 0 is still empty and the same piece is still
		// offered, so the drop was refused.
		assertEquals(1, main._board_mask[0]);

		drag(p, 4, 3);
		// Row 4, column 4 and the middle square are cleared.
		for (int i = 0; i < 9; i++) {
			assertEquals(1, main._board_mask[36 + i]);
			assertEquals(1, main._board_mask[i * 9 + 4]);
		}
		assertEquals(1, main._board_mask[30]);
		assertTrue(starter._score > 0);
		assertEquals(String.valueOf(starter._score), main.mostCurrent._score_lbl.getText());
		assertTrue(main.mostCurrent._tutfinshd_btn.getVisible());
		idle(2000);
		assertTrue(main.mostCurrent._letsplay_btn.getVisible());

		tap(main.mostCurrent._letsplay_btn.getObject());
		assertFalse(main.mostCurrent._protection_pnl.getVisible());
		assertEquals(3, main.mostCurrent._pieces_list.getSize());
		assertEquals(0, starter._score);
		assertEquals("0", main.mostCurrent._score_lbl.getText());

		newProcess();
		start();
		assertFalse(starter._tutorialpending);
		assertEquals(3, main.mostCurrent._pieces_list.getSize());
	}
}
