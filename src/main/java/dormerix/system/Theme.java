/*
 * Loads the menu images once, when the class is first used, and keeps them with the menu colours
 * as shared statics. Each load goes through ImageLoader, so a missing file leaves its field null
 * instead of throwing. Only the background is scaled to the screen, which needs Game.screenWidth
 * and screenHeight to be set before Theme is first touched.
 */
package dormerix.system;

import dormerix.draw.Image2;
import dormerix.draw.ImageLoader;

// Menu images and colours
public final class Theme
{
	public static Image2 background = ImageLoader.loadBackground ("/menu/background.png");
	public static Image2 tile = ImageLoader.load ("/menu/tile.png");
	public static Image2 logo = ImageLoader.load ("/menu/logo.png");

	// soft-key buttons: select, pressed, back, pressed
	public static Image2 selectButton = ImageLoader.load ("/menu/soft_select.png");
	/**
	 * Each button has a pressed twin, and OptionsScreen passes select, select pressed, back and
	 * back pressed in that order.
	 */
	public static Image2 selectPressed = ImageLoader.load ("/menu/soft_select_p.png");
	public static Image2 backButton = ImageLoader.load ("/menu/soft_back.png");
	public static Image2 backPressed = ImageLoader.load ("/menu/soft_back_p.png");
	public static Image2 cancelButton = ImageLoader.load ("/menu/soft_cancel.png");
	public static Image2 cancelPressed = ImageLoader.load ("/menu/soft_cancel_p.png");

	// dialog frame
	public static Image2 topImage = ImageLoader.load ("/menu/frame_top.png");
	public static Image2 bottomImage = ImageLoader.load ("/menu/frame_bottom.png");
	/**
	 * The title and frame share one blue, and the body and frame shadow share a darker tone.
	 */
	public static int titleColor = 0x3060A0;
	public static int bodyColor = 0x183050;
	public static int frameColor = 0x3060A0;
	public static int frameShadow = 0x183050;
}
