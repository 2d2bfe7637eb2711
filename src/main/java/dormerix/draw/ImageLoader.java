package dormerix.draw;

import javax.microedition.lcdui.Image;

import dormerix.core.Game;

public final class ImageLoader
{
	// null when the file is missing
	public static Image2 load (String path)
	{
		try
		{
			return new Image2 (Image.createImage (path));
		}
		catch (Exception e)
		{
			return null;
		}
	}

	// An image scaled to the screen
	public static Image2 loadBackground (String path)
	{
		Image2 image = load (path);
		if (image != null)
			image.image = Painter.scaleImage (image.image, Game.screenWidth, Game.screenHeight);
		return image;
	}

	public static void release (Image2 image)
	{
		image.image = null;
	}
}
