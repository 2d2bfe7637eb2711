package dormerix.game;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * One layer of level objects, first kept as a flat list, then sorted by position into cells of
 * fixed width.
 */
public final class ObjectGrid
{
	private ObjectList objects = null;
	private ObjectList[] cells = null;
	private int cellCount = 0;
	// Load objects
	public final int load( DataInputStream input ) throws IOException
	{		
		clear();
		// Only decides whether an object list follows; buildCells later replaces it with the
		// computed count.
		cellCount = input.readInt();
		
		// Load objects
		if (cellCount > 0)
		{
			// Load object list
			objects = new ObjectList();
			objects.load(input);
		}

		return 1;
	}
	
	// Add objects to cells
	public final void buildCells(int cellWidth)
	{
		if (objects != null)
		{
			// Find the highest object position
			int maxCell = 0;
			int i;
			GameObject object;
			for (i = 0; i < objects.size(); i++)
			{
				// Get object
				object = objects.get(i);
				
				// Determine maximum rounded position
				
				if ((int)(object.position + 0.5f) > maxCell)
					maxCell = (int)(object.position + 0.5f);
			}
			
			// Initialize cells
			cellCount = 1 + maxCell / cellWidth;
			cells = new ObjectList[cellCount];
			
			for (i = 0; i < cellCount; i++)
				cells[i] = new ObjectList();
			
			// Fill object lists
			for (i = 0; i < objects.size(); i++)
			{
				// Get object
				object = objects.get(i);
				
				// Determine target cell
				maxCell = (int) (object.position + 0.5f);
				// Example: position 600 with width 512 goes to cell 1.
				int cell = maxCell / cellWidth;
				
				// Add object to its cell
				cells[cell].add(object);
			}

			// Destroy list of unsorted objects
			objects.clear();
			// With objects null, later buildCells calls do nothing.
			objects = null;
		}
	}
	
	// Clear grid
	public final void clear()
	{
		if (objects != null)
		{
			objects.clear();
			objects = null;
		}
		
		if (cells != null)
		{
			for (int i = 0; i < cellCount; i++)
			{
				if (cells[i] != null)
				{
					cells[i].clear();
					cells[i] = null;
				}
			}
			
			cells = null;
		}
		
		cellCount = 0;
	}
}
