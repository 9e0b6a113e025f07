// Stand-in for the B4A runtime's marker interface of an activity module.
package anywheresoftware.b4a;

public interface B4AActivity {
}
