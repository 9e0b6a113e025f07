/*
 * Robolectric tests of play on a started game. They cover drops that fit or not, clearing a full
 * row or square, game over with its saved best score, a new game, the drop sound and the
 * keep-awake flag. The cells helper turns a piece's mask and a board position, counted from 0,
 * into the board indices the drop should fill. That lets the checks follow whatever piece the tray
 * holds.
 */
package mkm.soft.blocksudoku;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.WindowManager;

import java.util.Arrays;

import org.junit.Test;

/** Drag and drop, clearing, game over, New Game, sounds, keep-awake. */
public class PlayTest extends GameTest {
	/** The cells the piece covers with its top-left cell at row, col. */
	private static int[] cells(puzzle p, int row, int col) {
		int[] out = new int[0];
		for (int r = 0; r < p._piece_rows; r++) {
			for (int c = 0; c < p._piece_cols; c++) {
				if (p._piece_mask[r * p._piece_cols + c] != 0) {
					// The array grows by one per covered cell; a 2x2 mask {1, 0, 1, 1} at row 2,
					// column 3 gives 21, 30 and 31.
					out = Arrays.copyOf(out, out.length + 1);
					out[out.length - 1] = (row + r) * 9 + col + c;
				}
			}
		}
		return out;
	}

	@Test
	public void aFittingDropFillsTheCellsAndTheSlotGetsANewPiece() throws Exception {
		startPlaying();
		puzzle p = piece(0);
		int[] cells = cells(p, 2, 3);
		drag(p, 2, 3);
		for (int i : cells) {
			// 2 marks a filled cell.
			assertEquals(2, main._board_mask[i]);
		}
		// Only the piece's cells stopped being free.
		assertEquals(81 - cells.length, Arrays.stream(main._board_mask).filter(v -> v == 1).count());
		assertEquals(3, main.mostCurrent._pieces_list.getSize());
		// The slot now holds a new piece object, shown in the tray.
		assertNotSame(p, piece(0));
		assertEquals(View.VISIBLE, piece(0)._piecepnl.getObject().getVisibility());
	}

	@Test
	public void aDropThatDoesNotFitGoesBackToItsSlot() throws Exception {
		startPlaying();
		puzzle p = piece(1);
		int left = p._piecepnl.getLeft(), top = p._piecepnl.getTop();
		int[] before = main._board_mask.clone();
		// Column 10 - cols puts the piece's last column at 9, one past the board's 0 to 8; a
		// 3-wide piece at column 7 would cover 7, 8 and 9.
		drag(p, 0, 10 - p._piece_cols);
		assertArrayEquals(before, main._board_mask);
		assertSame(p, piece(1));
		// A refused piece keeps its object, its slot and its panel position, and the board is
		// untouched.
		assertEquals(left, p._piecepnl.getLeft());
		assertEquals(top, p._piecepnl.getTop());
	}

	@Test
	public void aCompletedRowOrSquareClearsAndScores() throws Exception {
		startPlaying();
		puzzle p = piece(0);
		int[] cells = cells(p, 0, 0);
		// Row 0 is full but for the piece's first row; rows below are free.
		int[] mask = new int[81];
		Arrays.fill(mask, 1);
		for (int c = 0; c < 9; c++) {
			mask[c] = 2;
		}
		// Freeing the piece's cells leaves a gap in row 0 that only this drop fills; the piece's
		// cells in lower rows were free already.
		for (int i : cells) {
			mask[i] = 1;
		}
		board(mask);
		drag(p, 0, 0);
		// The full row is cleared back to free.
		for (int c = 0; c < 9; c++) {
			assertEquals(1, main._board_mask[c]);
		}
		assertEquals(270, starter._score);
		assertEquals("270", main.mostCurrent._score_lbl.getText());

		// The top-left square is full but for the new piece's cells.
		p = piece(2);
		// Slot 2 was not used by the first drop.
		cells = cells(p, 0, 0);
		Arrays.fill(mask, 1);
		for (int i : new int[] {0, 1, 2, 9, 10, 11, 18, 19, 20}) {
			mask[i] = 2;
		}
		for (int i : cells) {
			mask[i] = 1;
		}
		board(mask);
		drag(p, 0, 0);
		// Index 10, row 1 column 1, lies inside the top-left square, which is cleared; the square
		// adds the same 270 as the row did.
		assertEquals(1, main._board_mask[10]);
		assertEquals(540, starter._score);
		assertEquals("540", main.mostCurrent._score_lbl.getText());
	}

	@Test
	public void noFittingPieceEndsInTheGameOverPanelAndTheBestIsKept() throws Exception {
		startPlaying();
		playToGameOver();
		assertTrue(main.mostCurrent._tryagain_pnl.getVisible());
		assertEquals("Score: 500", main.mostCurrent._newscore_lbl.getText());
		assertEquals("Best: 500", main.mostCurrent._newbest_lbl.getText());
		for (int i = 0; i < 3; i++) {
			// Game over dims every tray piece to alpha 100.
			assertEquals(100, piece(i)._piecepnl.getObject().getBackground().getAlpha());
		}
		// Pausing saves: the best score is stored, and with the game over no board mask is.
		controller.pause();
		assertEquals(500, starter._savings._get("bestscore"));
		assertFalse(starter._savings._containskey("bmask"));
	}

	@Test
	public void newGameGivesAnEmptyBoardAtScoreZero() throws Exception {
		startPlaying();
		playToGameOver();
		tap(main.mostCurrent._playagain_btn.getObject());
		// 3 s let the new game set up.
		idle(3000);
		assertFalse(main.mostCurrent._tryagain_pnl.getVisible());
		assertTrue(Arrays.stream(main._board_mask).allMatch(v -> v == 1));
		assertEquals(0, starter._score);
		assertEquals("0", main.mostCurrent._score_lbl.getText());
		assertEquals(3, main.mostCurrent._pieces_list.getSize());
		// The best label keeps the 500 from the last game.
		assertEquals("500", main.mostCurrent._best_lbl.getText());
	}

	@Test
	public void aDropPlaysASoundOnlyWhileEffectsAreOn() throws Exception {
		startPlaying();
		// The effect's path under the cache directory is what the sound pool shadow records when
		// it is played.
		String hitdown = new java.io.File(main.mostCurrent.getCacheDir(), "hitdown.ogg").toString();
		drag(piece(0), 0, 0);
		assertTrue(shadowOf(main._soundpool.getObject()).wasPathPlayed(hitdown));
		tap(main.mostCurrent._sound_btn.getObject());
		assertFalse(main._sfx_on);
		// Forgets earlier plays, so the next check sees only the second drop.
		shadowOf(main._soundpool.getObject()).clearPlayed();
		// Row 5 keeps the second drop off the cells the first one filled in rows 0 to 2.
		drag(piece(0), 5, 0);
		assertFalse(shadowOf(main._soundpool.getObject()).wasPathPlayed(hitdown));
	}

	@Test
	public void theScreenStaysOnAfterATouchAndMayTurnOff90sLater() throws Exception {
		startPlaying();
		drag(piece(0), 0, 0);
		idle(15000);
		// 15 s after the last touch, the keep-on flag is still set.
		assertTrue((main.mostCurrent.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		idle(90000);
		// 105 s after the touch, past the 90 s, it has been cleared.
		assertEquals(0, main.mostCurrent.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
}
