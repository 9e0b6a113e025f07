/*
 * Robolectric tests, each on a freshly started game, of the rules under play. They cover
 * _trim_mask's cropping, _create_piece's joined pieces and their sizes, and finding full rows,
 * columns and 3x3 squares. They also cover a piece's traced outline with its signed distance, and
 * drops on hex and triangle grids. connected walks a 3x3 mask breadth first to show a made piece
 * is all in one part.
 */
package mkm.soft.blocksudoku;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;

/** The rules the game rests on: trimming and making pieces, finding full lines, picking a piece. */
public class RulesTest extends GameTest {
	@Before
	public void play() throws Exception {
		startPlaying();
	}

	@Test
	public void trimMaskDropsEmptyRowsAndColumnsAndKeepsTheOffset() throws Exception {
		// Cells at (1, 1), (2, 1) and (2, 2) of a 3x3 mask crop to a 2x2 {1, 0, 1, 1}; the removed
		// top row and left column are kept as minrow and mincol.
		main._piecedtls l = main._trim_mask(new int[] {0, 0, 0, 0, 1, 0, 0, 1, 1}, 3, 3);
		assertEquals(2, l.Rows);
		assertEquals(2, l.Cols);
		assertArrayEquals(new int[] {1, 0, 1, 1}, l.mask);
		assertEquals(1, l.minrow);
		assertEquals(1, l.mincol);
		main._piecedtls bar = main._trim_mask(new int[] {0, 0, 0, 1, 2, 3, 0, 0, 0}, 3, 3);
		assertEquals(1, bar.Rows);
		assertEquals(3, bar.Cols);
		// Cell values are kept as they were, not turned into 1.
		assertArrayEquals(new int[] {1, 2, 3}, bar.mask);
	}

	private static int size(int[] piece) {
		return Arrays.stream(piece).sum();
	}

	/** Every cell of the piece is reached from its first one through its edge neighbours. */
	private static boolean connected(int[] piece) {
		int first = 0;
		// Expects at least one filled cell.
		while (piece[first] == 0) {
			first++;
		}
		boolean[] seen = new boolean[9];
		ArrayDeque<Integer> todo = new ArrayDeque<Integer>();
		todo.add(first);
		seen[first] = true;
		int reached = 0;
		while (!todo.isEmpty()) {
			int i = todo.poll();
			reached++;
			// Left and right are dropped at the row edges, so indices 2 and 3 are never joined; up
			// and down are range-checked below.
			for (int n : new int[] {i % 3 > 0 ? i - 1 : -1, i % 3 < 2 ? i + 1 : -1, i - 3, i + 3}) {
				if (n >= 0 && n < 9 && piece[n] == 1 && !seen[n]) {
					seen[n] = true;
					todo.add(n);
				}
			}
		}
		// The piece is joined only if the walk reached every filled cell; size counts cells as the
		// sum of the mask, so the mask must hold only 0 and 1.
		return reached == size(piece);
	}

	@Test
	public void createPieceMakesJoinedPiecesThatGrowWithTheScore() throws Exception {
		// A seeded random makes the 300 pieces the same on every run.
		Common.random = new Random(7);
		int low = 0, high = 0;
		starter._score = 0;
		for (int n = 0; n < 300; n++) {
			int[] piece = main._create_piece();
			assertTrue(connected(piece));
			low = Math.max(low, size(piece));
		}
		starter._score = 20000;
		for (int n = 0; n < 300; n++) {
			high = Math.max(high, size(main._create_piece()));
		}
		// At score 0 the largest piece in the run has 7 cells, and at 20000 the largest has at
		// least 8.
		assertEquals(7, low);
		assertTrue(high >= 8);
		// Forced pieces count down: 2 cells, then 1.
		main.forcedPieceCount = 2;
		assertEquals(2, size(main._create_piece()));
		assertEquals(1, size(main._create_piece()));
	}

	private static main._cell cell(int row, int col) {
		// Only row and col are set, and the line and square lookups work from these.
		main._cell c = new main._cell();
		c.row = row;
		c.col = col;
		return c;
	}

	@Test
	public void fullLinesAndSquaresAreFoundAroundAPlacedCell() throws Exception {
		main._temp_board_mask = new int[81];
		Arrays.fill(main._temp_board_mask, 1);
		for (int i = 0; i < 9; i++) {
			// Row 4 is full, and the rest of the board is free.
			main._temp_board_mask[4 * 9 + i] = 2;
		}
		List row = utils._get_line(null, cell(4, 4), 1);
		assertEquals(9, row.getSize());
		// Type 1 asks for the row and 2 for the column; each returns the line's 9 cells whether or
		// not they are filled.
		List column = utils._get_line(null, cell(4, 4), 2);
		assertEquals(9, column.getSize());
		List square = utils._get_square(null, cell(4, 7));
		// (4, 7) lies in the square of rows 3 to 5 and columns 6 to 8: its first cell is 3 * 9 + 6
		// = 33 and its last 5 * 9 + 8 = 53.
		assertEquals(33, ((main._cell) square.Get(0)).Index);
		assertEquals(53, ((main._cell) square.Get(8)).Index);

		main._linecells.Initialize();
		main._squarecells.Initialize();
		// The argument is (4, 4)'s index plus one, 41; only the full row is found, since its
		// column and square are not full.
		new puzzle()._check_lines(4 * 9 + 4 + 1);
		assertEquals(1, main._linecells.getSize());
		assertEquals(0, main._squarecells.getSize());

		for (int r = 3; r <= 5; r++) {
			for (int c = 3; c <= 5; c++) {
				main._temp_board_mask[r * 9 + c] = 2;
			}
		}
		// Only the line list is reset, so the square count of 1 comes from this call, after the
		// middle square was filled.
		main._linecells.Initialize();
		new puzzle()._check_lines(4 * 9 + 4 + 1);
		assertEquals(1, main._linecells.getSize());
		assertEquals(1, main._squarecells.getSize());
	}

	/** The outline of a piece of 10 px cells, cols wide, as puzzle traces it. */
	private static List outline(int[] mask, int cols, String shape) throws Exception {
		Map points = new Map();
		points.Initialize();
		for (int i = 0; i < mask.length; i++) {
			// Each filled cell gets its shape's points at x = col * 10 and y = row * 10; empty
			// cells map to null.
			points.Put(i, mask[i] == 0 ? null : utils._buildshapepoints(null, i % cols * 10, i / cols * 10, 10, 10, shape, "Up").getObject());
		}
		return utils._traceboundary(null, points, Common.ArrayToList(mask), cols, mask.length / cols, shape);
	}

	@Test
	public void theOutlineOfAPieceTellsInsideFromOutsideAndHowFar() throws Exception {
		// An L of three cells: the top right cell is empty.
		List outline = outline(new int[] {1, 0, 1, 1}, 2, "Sqr");
		// (5, 15) lies in the bottom-left cell, so the distance is negative.
		assertTrue(utils._pointpolygondistance(null, utils._createpoint(null, 5, 15), outline, 0, 0, true, 1) < 0);
		// (15, 5) is in the empty top-right cell, 5 from the nearest edges.
		assertEquals(5, utils._pointpolygondistance(null, utils._createpoint(null, 15, 5), outline, 0, 0, true, 1), 0.01);
		// (40, 15) is 20 to the right of the edge at x = 20.
		assertEquals(20, utils._pointpolygondistance(null, utils._createpoint(null, 40, 15), outline, 0, 0, true, 1), 0.01);
		// A piece shown at half size in the tray, 100 px from the left.
		assertTrue(utils._pointpolygondistance(null, utils._createpoint(null, 103, 7), outline, 100, 0, false, 2) < 0);
		// Two hex cells whose outline begins on a slanted edge: the ray from inside crosses it once.
		assertTrue(utils._pointpolygondistance(null, utils._createpoint(null, 15, 2.5f), outline(new int[] {0, 1, 1}, 3, "Hex"), 0, 0, true, 1) < 0);
	}

	@Test
	public void hexAndTrianglePiecesShowInTheTrayAndLandWhereTheirGuideIs() throws Exception {
		// Two hex cells side by side: at an odd column the second one sits a row lower.
		main._puzzle_type = "Hex";
		main._piecedtls pair = main._trim_mask(new int[] {1, 1, 0, 0, 0, 0, 0, 0, 0}, 3, 3);
		puzzle hex = new puzzle()._initialize(main.mostCurrent.activityBA, main.mostCurrent._play_panel, "Hex", 9, 9, pair, new int[9], 1);
		assertTrue(hex._piecepnl.getWidth() > 0 && hex._piecepnl.getHeight() > 0);
		// Cells 1 and 11 are free; 11 is row 1, column 2.
		main._board_mask = filled(1, 11);
		// From column 1, which is odd, the second cell lands at column 2 one row down, index 11,
		// and both checks accept it.
		assertTrue(hex._check_drop(0, 1));
		assertTrue(main._check_drop(0, 1, pair));
		main._board_mask = filled(1, 2);
		// With 1 and 2 free, both in the same row, the pair does not fit.
		assertFalse(hex._check_drop(0, 1));
		assertFalse(main._check_drop(0, 1, pair));

		// Triangle columns are half a cell wide, as the guide places them.
		puzzle tri = new puzzle()._initialize(main.mostCurrent.activityBA, main.mostCurrent._play_panel, "Tri", 9, 9,
				main._trim_mask(new int[] {1, 0, 0, 0, 0, 0, 0, 0, 0}, 3, 3), new int[9], 1);
		// Two cell widths right of the board's left edge is column 4, since triangle columns are
		// half a cell wide.
		tri._piecepnl.SetLayout((int) (main._boardx + 2 * main._cellwidth), (int) main._boardy, 10, 10);
		assertEquals(4, tri._get_current_pos().col);
	}
}
