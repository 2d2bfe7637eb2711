package dormerix.system;

import dormerix.core.Game;

// Dialog geometry from the screen size
public final class Layout
{
	public static int marginX = Game.screenWidth / 20;
	public static int marginY = Game.screenHeight / 4;
	public static int dialogHeight = Game.screenHeight / 2;
}
