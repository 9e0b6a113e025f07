/*
 * Grid helpers: a 1-based row and column become a row-major board index, and a cell turns about a
 * pivot on a square, triangle or hex grid. Each turn works on the cell's offset from the pivot and
 * then adds the pivot back, so the pivot always maps to itself. The methods share no state.
 */
package com.mkm.soft;

/**
 * The author's own library: board indices and the turn of a cell about a pivot on the square,
 * triangle and hex grids.
 */
public class GenerateLevel {
	private String source = "";

	/** Keeps where the level files are; they are hidden, encrypted assets that are not decoded here. */
	public void Initialize(String source) {
		this.source = source;
	}

	/** 1-based row and column to the 0-based row-major index; -1 outside rows x cols. */
	public int GetIndex(int row, int col, int width, int rows, int cols) {
		if (row < 1 || col < 1 || row > rows || col > cols) {
			return -1;
		}
		// Width is the stride, so rows and cols can bound a smaller area than the full row;
		// GetIndex(4, 3, 9, 9, 9) gives 3 * 9 + 2 = 29.
		return (row - 1) * width + col - 1;
	}

	/** Turns {row, col} a quarter clockwise about the pivot {row, col}. */
	public int[] RotateSqr(int[] pivot, int[] cell) {
		int dr = cell[0] - pivot[0];
		int dc = cell[1] - pivot[1];
		// Offset (dr, dc) becomes (dc, -dr): pivot {0, 0} with cell {0, 1} gives {1, 0}.
		return new int[] {pivot[0] + dc, pivot[1] - dr};
	}

	/**
	 * Turns {row, col} a third of a turn about the centre of the pivot's triangle. Each column steps
	 * half a side; a cell whose row and column share parity points up.
	 */
	public int[] RotateTri(int[] pivot, int[] cell) {
		double h = Math.sqrt(3) / 2;
		double px = pivot[1] / 2.0 + 0.5, py = centreY(pivot, h);
		double dx = cell[1] / 2.0 + 0.5 - px, dy = centreY(cell, h) - py;
		// Turns the offset by 120 degrees, using cosine -0.5 and sine h.
		double x = px + dx * -0.5 - dy * h, y = py + dx * h + dy * -0.5;
		int row = (int) Math.floor(y / h);
		// Inverts the x = col / 2 + 0.5 used for the centres; rounding absorbs floating error.
		return new int[] {row, (int) Math.round(2 * x - 1)};
	}

	private static double centreY(int[] cell, double h) {
		boolean up = Math.floorMod(cell[0] + cell[1], 2) == 0;
		// An up triangle's centre lies 2h/3 below its row's top, and a down one's lies h/3 below
		// it.
		return cell[0] * h + (up ? 2 * h / 3 : h / 3);
	}

	/** Turns the cube coordinates {x, y, z} a sixth of a turn about the pivot's. */
	public int[] RotateHex(int[] pivot, int[] cube) {
		int x = cube[0] - pivot[0], y = cube[1] - pivot[1], z = cube[2] - pivot[2];
		// Offsets (x, y, z) become (-z, -x, -y), which keeps x + y + z at zero: (1, -1, 0) about
		// the origin gives (0, -1, 1).
		return new int[] {pivot[0] - z, pivot[1] - x, pivot[2] - y};
	}

	/** Served only the decoding of the hidden assets, which is not done here: it refuses. */
	public byte[] Encrypt(String text) {
		throw new UnsupportedOperationException("the hidden level assets are not decoded here");
	}
}
