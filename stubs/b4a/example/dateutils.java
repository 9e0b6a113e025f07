// Stand-in for the B4X library DateUtils: a code module that the game only refers to; it has no globals.
package b4a.example;

public class dateutils {
	public static String _process_globals() throws Exception {
		return "";
	}
}
