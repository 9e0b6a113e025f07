// Stand-in for the B4A runtime's ButtonWrapper: a wrapper of an android.widget.Button.
package anywheresoftware.b4a.objects;

import android.widget.Button;

/**
 * No newView is given, so Initialize here makes a plain View, whereas B4A's Initialize creates a
 * Button.
 */
public class ButtonWrapper extends ViewWrapper<Button> {
}
