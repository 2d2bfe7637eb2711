package dormerix.core;

// A pointer event: action 0 up, 1 down, 2 drag
public final class TouchEvent
{
	public int action;
	public int x;
	public int y;

	public TouchEvent (int action, int x, int y)
	{
		this.action = action;
		this.x = x;
		this.y = y;
	}
}
