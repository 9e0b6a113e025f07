/*
 * JUnit checks of GenerateLevel's index arithmetic and of its quarter turn on the square grid.
 */
package com.mkm.soft;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GenerateLevelTest {
	private final GenerateLevel level = new GenerateLevel();

	@Test
	public void getIndexIsRowMajorFromOneAndMinusOneOffTheGrid() {
		assertEquals(29, level.GetIndex(4, 3, 9, 9, 9));
		assertEquals(0, level.GetIndex(1, 1, 9, 9, 9));
		assertEquals(80, level.GetIndex(9, 9, 9, 9, 9));
		// With width 3: (2 - 1) * 3 + 3 - 1 = 5.
		assertEquals(5, level.GetIndex(2, 3, 3, 3, 3));
		assertEquals(-1, level.GetIndex(0, 1, 9, 9, 9));
		assertEquals(-1, level.GetIndex(1, 0, 9, 9, 9));
		assertEquals(-1, level.GetIndex(10, 1, 9, 9, 9));
		assertEquals(-1, level.GetIndex(1, 10, 9, 9, 9));
		// Row 4 is past rows 3, so the result is -1 even though (4 - 1) * 3 + 3 - 1 = 11 would be
		// a number.
		assertEquals(-1, level.GetIndex(4, 4, 3, 3, 3));
	}

	@Test
	public void rotateSqrTurnsAQuarterAboutThePivot() {
		assertArrayEquals(new int[] {1, 0}, level.RotateSqr(new int[] {0, 0}, new int[] {0, 1}));
		// Offset (1, 0) becomes (0, -1).
		assertArrayEquals(new int[] {0, -1}, level.RotateSqr(new int[] {0, 0}, new int[] {1, 0}));
		// Offset {0, 1} from pivot {2, 2} turns to {1, 0}, which added back gives {3, 2}.
		assertArrayEquals(new int[] {3, 2}, level.RotateSqr(new int[] {2, 2}, new int[] {2, 3}));
		int[] cell = {1, 2};
		// Four quarter turns make a full turn, so the cell ends where it began.
		for (int i = 0; i < 4; i++) {
			cell = level.RotateSqr(new int[] {0, 0}, cell);
		}
		assertArrayEquals(new int[] {1, 2}, cell);
	}
}
