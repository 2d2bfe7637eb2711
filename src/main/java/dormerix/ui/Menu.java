package dormerix.ui;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import dormerix.core.Game;
import dormerix.core.InputEvent;
import dormerix.core.TextDrawer;
import dormerix.core.TouchEvent;
import dormerix.draw.Painter;

// ============================================================
// A list of items in a panel (x, y, width, height), scrolled when it is longer
// ============================================================
public class Menu extends Scene
{
	public Vector items = new Vector();
	public int selectedIndex = 0;
	public int panelHeightPx = 0;

	private int first = 0;		// first item shown
	private boolean pressed = false;
	private boolean dragged = false;
	private int pressY;
	private int pressFirst;

	public void addItem (String text)
	{
		items.addElement (text);
	}

	private int itemHeight()
	{
		// The text is drawn 4 px below the item top, which leaves 4 px above and 4 px below it.
		return Game.font.height() + 8;
	}

	// The panel: the items below the title, down to the soft keys
	public void layout()
	{
		panelHeightPx = items.size() * itemHeight();
		x = 0;
		// With a 320 px screen and a 16 px font, y = 106 + 24 = 130. The height is capped at 320 -
		// 16 - 4 - 130 = 170, which shows 7 items of 24 px.
		y = Game.screenHeight / 3 + 24;
		width = Game.screenWidth;
		height = Math.min (panelHeightPx, Game.screenHeight - Game.font.height() - 4 - y);
	}

	public void reset()
	{
		first = 0;
	}

	public void onShow()
	{
		reset();
	}

	// Keys the menu does not use itself; a touched item comes as 1000 + index
	public boolean handleKey (int key, boolean isKey)
	{
		return false;
	}

	public boolean handleEvent (InputEvent event)
	{
		if (event.released || items.isEmpty()) return false;

		// Up on the first item wraps to the last one, and Down on the last wraps to the first.
		if (event.code == Canvas.UP)
			selectedIndex = (selectedIndex + items.size() - 1) % items.size();
		else if (event.code == Canvas.DOWN)
			selectedIndex = (selectedIndex + 1) % items.size();
		else
			return handleKey (event.code, true);

		// keep the selection in view
		int shown = Math.max (1, height / itemHeight());
		if (selectedIndex < first) first = selectedIndex;
		if (selectedIndex >= first + shown) first = selectedIndex - shown + 1;
		return true;
	}

	// Tap an item to choose it, drag to scroll
	public boolean handleTouch (TouchEvent touch)
	{
		if (super.handleTouch (touch)) return true;

		if (touch.action == 1)
		{
			pressed = touch.y >= y && touch.y < y + height;
			dragged = false;
			pressY = touch.y;
			pressFirst = first;
		}
		else if (touch.action == 2 && pressed)
		{
			// A drag scrolls by whole items. Moving the finger 30 px up with 24 px items scrolls
			// one item down the list.
			int moved = (pressY - touch.y) / itemHeight();
			if (moved != 0) dragged = true;
			// first stays between 0 and size - shown, so the last page is always full; a list
			// shorter than the panel keeps first at 0.
			first = Math.max (0, Math.min (pressFirst + moved, items.size() - Math.max (1, height / itemHeight())));
		}
		else if (touch.action == 0 && pressed)
		{
			pressed = false;
			int index = first + (touch.y - y) / itemHeight();
			// A release counts as a tap only if the drag never moved a whole item. Above the panel
			// the division would round to item 0, so touch.y is checked too.
			if (!dragged && touch.y >= y && index < items.size())
			{
				selectedIndex = index;
				// The selection moves to the tapped item before it is handed on as 1000 + index.
				return handleKey (1000 + index, false);
			}
		}
		return false;
	}

	public void draw()
	{
		// Layout runs every frame, so added items take effect at once.
		layout();
		int h = itemHeight();
		// Only items that fit whole are drawn; a part-fitting last item is left out.
		for (int i = first; i < items.size() && (i - first + 1) * h <= height; i++)
		{
			int top = y + (i - first) * h;
			if (i == selectedIndex)
				Painter.fillRectWithColor (0x3060A0, x, top, width, h);
			TextDrawer.draw ((String) items.elementAt (i), x + width / 2, top + 4, Graphics.TOP | Graphics.HCENTER);
		}
	}
}
