// Stand-in for the B4X library HttpUtils2's service: nothing in the game makes HTTP requests; only fields of this type and its globals call exist.
package mkm.soft.blocksudoku;

public class httputils2service {
	public static String _process_globals() throws Exception {
		return "";
	}
}
