/*
 * Holds a static stack of scenes and the base behaviour each scene inherits. Game.tick sends each
 * event to the top scene, calls removeDone, then calls update and paint on whatever is on top. A
 * scene leaves by setting done; removeDone then puts its owner in its place, unless the owner is
 * already on the stack. Input passes from dispatch to handleEvent, then to onSelect or onBack,
 * which default to onConfirm and onCancel, so a subclass can override at any level.
 */
package dormerix.ui;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import dormerix.core.Game;
import dormerix.core.InputEvent;
import dormerix.core.TextDrawer;
import dormerix.core.TouchEvent;
import dormerix.draw.Image2;
import dormerix.draw.Painter;
import dormerix.system.SoftKeys;

// ============================================================
// Base of every screen, and the stack of screens: only the top one is drawn and gets input
// ============================================================
public class Scene
{
	private static Vector stack = new Vector();

	public int x = 0;
	public int y = 0;
	/**
	 * Width and height are read from Game when the scene is built, so a scene made before
	 * Game.init gets zero.
	 */
	public int width = Game.screenWidth;
	public int height = Game.screenHeight;

	// set to leave the stack at the next frame
	public boolean done = false;

	// takes this scene's place when it leaves
	protected Scene owner = null;

	public boolean showBackground = true;
	public boolean clearBackground = false;

	// soft keys: icon and label of each side
	protected Image2 leftAction = null;
	private String leftLabel = null;
	private Image2 rightAction = null;
	private String rightLabel = null;

	private boolean framed = false;
	private Image2 frameTop;
	private Image2 frameBottom;
	private int frameColor;
	private int frameShadow;

	//////////////////////////////////////////////
	// STACK
	//////////////////////////////////////////////

	public static void show (Scene scene)
	{
		// show resets done, so a scene shown again is not removed at once, and it calls onShow
		// only after the scene is on top.
		if (scene == null) return;
		scene.done = false;
		stack.addElement (scene);
		scene.onShow();
	}

	public static void replace (Scene scene)
	{
		// Replacing with null only pops, which is how Game.goToMenu empties the stack.
		if (!stack.isEmpty())
			stack.removeElementAt (stack.size() - 1);
		show (scene);
	}

	public static Scene current()
	{
		return stack.isEmpty() ? null : (Scene) stack.lastElement();
	}

	public static Scene previous()
	{
		return stack.size() < 2 ? null : (Scene) stack.elementAt (stack.size() - 2);
	}

	public static void remove (Scene scene)
	{
		stack.removeElement (scene);
	}

	// Once a frame: the done scenes leave, their owners come back
	public static void removeDone()
	{
		// Walking from the top down keeps the indices valid as elements are removed. An owner is
		// inserted at the same index, so it takes its child's place; for example, a done dialog at
		// the top is replaced by the scene that owns it.
		for (int i = stack.size() - 1; i >= 0; i--)
		{
			Scene scene = (Scene) stack.elementAt (i);
			if (!scene.done) continue;

			stack.removeElementAt (i);
			// The contains check keeps an owner that is still lower on the stack from being added
			// twice.
			if (scene.owner != null && !stack.contains (scene.owner))
			{
				stack.insertElementAt (scene.owner, i);
				scene.owner.done = false;
				scene.owner.onShow();
			}
		}
	}

	public final void setParent (Scene scene)
	{
		owner = scene;
	}

	public final Scene getParent()
	{
		return owner;
	}

	public final boolean close()
	{
		// close only marks the scene, which leaves at the next removeDone, so later events in the
		// same frame still reach it.
		done = true;
		return true;
	}

	//////////////////////////////////////////////
	// LOOKS
	//////////////////////////////////////////////

	public final void setSoftKeys (Image2 leftIcon, String leftText, Image2 rightIcon, String rightText)
	{
		leftAction = leftIcon;
		leftLabel = leftText;
		rightAction = rightIcon;
		rightLabel = rightText;
	}

	// The pressed images are not shown: a touch acts at once
	public void setButtonImages (Image2 select, Image2 selectPressed, Image2 back, Image2 backPressed)
	{
		// Labels come from SoftKeys at call time, and a side with no image gets no label.
		setSoftKeys (select, select != null ? SoftKeys.okLabel : null, back, back != null ? SoftKeys.backLabel : null);
	}

	public final void setFrame (Image2 top, Image2 bottom, int color, int shadow)
	{
		framed = true;
		frameTop = top;
		frameBottom = bottom;
		frameColor = color;
		frameShadow = shadow;
	}

	//////////////////////////////////////////////
	// FRAME HOOKS
	//////////////////////////////////////////////

	public void onShow()
	{
	}

	public void update (float dt)
	{
	}

	public void drawBackground()
	{
		if (clearBackground)
			Painter.fillRectWithColor (0x000000, 0, 0, Game.screenWidth, Game.screenHeight);

		if (framed)
		{
			// The edge lines go just inside the frame images: a 2 px line in frameColor below the
			// top image and one in frameShadow above the bottom image.
			int top = y, bottom = y + height;
			if (frameTop != null)
			{
				Painter.drawSprite (frameTop, x + width / 2, y, Graphics.TOP | Graphics.HCENTER);
				top += frameTop.getHeight();
			}
			if (frameBottom != null)
			{
				Painter.drawSprite (frameBottom, x + width / 2, bottom, Graphics.BOTTOM | Graphics.HCENTER);
				bottom -= frameBottom.getHeight();
			}
			Painter.fillRectWithColor (frameColor, x, top, width, 2);
			Painter.fillRectWithColor (frameShadow, x, bottom - 2, width, 2);
		}
	}

	public void draw()
	{
	}

	public void drawOverlay()
	{
	}

	public void updateDialog()
	{
	}

	public final void paint()
	{
		// The soft keys are drawn last, after the background, the content and the overlay, so
		// nothing covers them.
		if (showBackground) drawBackground();
		draw();
		drawOverlay();
		updateDialog();

		int bottom = Game.screenHeight - 2;
		if (leftAction != null)
			Painter.drawSprite (leftAction, 2, bottom, Graphics.BOTTOM | Graphics.LEFT);
		if (leftLabel != null)
			TextDrawer.draw (leftLabel, iconWidth (leftAction), bottom, Graphics.BOTTOM | Graphics.LEFT);
		if (rightAction != null)
			Painter.drawSprite (rightAction, Game.screenWidth - 2, bottom, Graphics.BOTTOM | Graphics.RIGHT);
		if (rightLabel != null)
			TextDrawer.draw (rightLabel, Game.screenWidth - iconWidth (rightAction), bottom, Graphics.BOTTOM | Graphics.RIGHT);
	}

	private static int iconWidth (Image2 icon)
	{
		return icon == null ? 2 : icon.getWidth() + 4;
	}

	private static int keyWidth (Image2 icon, String label)
	{
		// keyWidth is the touch area of one soft key, made of icon space, label width and 2 px;
		// with neither icon nor label it is 0, so that side has no touch area.
		return icon == null && label == null ? 0 : iconWidth (icon) + (label == null ? 0 : Game.font.width (label)) + 2;
	}

	//////////////////////////////////////////////
	// INPUT
	//////////////////////////////////////////////

	// Left soft key or FIRE selects, right soft key or clear goes back
	public final boolean dispatch (InputEvent event)
	{
		// handleEvent sees every event first and ends the dispatch by returning true. Releases
		// never select or go back: they reach onReleaseKey only.
		if (handleEvent (event)) return true;
		if (event.released) return onReleaseKey();
		if (event.code == Game.keyLeftSoft || event.code == Canvas.FIRE) return onSelect();
		if (event.code == Game.keyRightSoft || event.code == -8) return onBack();
		return false;
	}

	public boolean handleEvent (InputEvent event)
	{
		return false;
	}

	// A touch on a soft key
	public boolean handleTouch (TouchEvent touch)
	{
		// Only presses in the bottom strip count, and the strip is one font height plus 4 px high;
		// on a 320 px screen with a 16 px font, that is y 300 and below.
		if (touch.action != 1 || touch.y < Game.screenHeight - Game.font.height() - 4)
			return false;
		if (touch.x < keyWidth (leftAction, leftLabel))
			return onSelect();
		if (touch.x >= Game.screenWidth - keyWidth (rightAction, rightLabel))
			return onBack();
		return false;
	}

	public boolean onSelect()
	{
		return onConfirm();
	}

	public boolean onBack()
	{
		return onCancel();
	}

	public boolean onConfirm()
	{
		return false;
	}

	public boolean onCancel()
	{
		return false;
	}

	public boolean onReleaseKey()
	{
		return false;
	}

	public boolean onLeftReleased()
	{
		return false;
	}

	public boolean onRightReleased()
	{
		return false;
	}

	// This phone has no idle timeout
	public void resetInactivity()
	{
	}
}
