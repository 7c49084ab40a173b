// Stand-in for the B4A runtime's B4AActivity: the interface an activity of a B4A program implements.
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
