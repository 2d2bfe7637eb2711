package dormerix.draw;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

// An image of the game, with the frames of an animation strip
public final class Image2
{
	public Image image;
	private Image[] frames = null;

	public Image2 (Image image)
	{
		this.image = image;
	}

	public final int getWidth()
	{
		return image.getWidth();
	}

	public final int getHeight()
	{
		return image.getHeight();
	}

	// Cut a horizontal strip into square frames
	public final void createFrames()
	{
		int size = image.getHeight();
		int count = Math.max (1, image.getWidth() / size);
		frames = new Image[count];
		for (int i = 0; i < count; i++)
			frames[i] = Image.createImage (image, i * size, 0, size, size, Sprite.TRANS_NONE);
	}

	// Keep the first frame only
	public final void releaseSource()
	{
		if (frames != null)
			image = frames[0];
	}
}
