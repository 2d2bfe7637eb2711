/*
 * Holds the shared soft-key images, loaded when the class is first used, and their labels, which
 * stay null until Game.reloadTexts fills them.
 */
package dormerix.system;

import dormerix.draw.Image2;
import dormerix.draw.ImageLoader;

// Soft-key icons, and their labels in the chosen language (Game.reloadTexts)
public final class SoftKeys
{
	/**
	 * ImageLoader.load returns null for a missing file, so any icon may be null; Scene.paint then
	 * skips it.
	 */
	public static Image2 okIcon = ImageLoader.load ("/menu/sk_ok.png");
	public static Image2 cancelIcon = ImageLoader.load ("/menu/sk_cancel.png");
	public static Image2 backIcon = ImageLoader.load ("/menu/sk_back.png");
	public static Image2 menuIcon = ImageLoader.load ("/menu/sk_menu.png");
	public static Image2 undoIcon = ImageLoader.load ("/menu/sk_undo.png");

	public static String okLabel;
	public static String cancelLabel;
	public static String backLabel;
	public static String menuLabel;
	public static String undoLabel;
}
