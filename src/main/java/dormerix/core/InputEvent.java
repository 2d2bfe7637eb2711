package dormerix.core;

// A key press or release: the key code for digits, '*', '#' and the soft keys, the game action for the others
public final class InputEvent
{
	public int code;
	public boolean released;
	public boolean handled;		// a release: its press has been handled

	public InputEvent (int code, boolean released)
	{
		this.code = code;
		this.released = released;
		handled = released;
	}
}
