// Stand-in for the B4A library B4XEncryption: it serves here only to decode the hidden encrypted
// assets, which are not decoded in this build, so Decrypt always refuses.
package anywheresoftware.b4a.object;

public class B4XEncryption {
	/**
	 * The library returns the plain bytes of data encrypted with the same password, while this
	 * stub throws on every call whatever the arguments.
	 */
	public byte[] Decrypt(byte[] data, String password) {
		throw new UnsupportedOperationException("The hidden encrypted assets are not decoded here");
	}
}
