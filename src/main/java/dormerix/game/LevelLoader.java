package dormerix.game;

import dormerix.core.StringTable;

import java.io.DataInputStream;
import java.io.IOException;

// Loads the object templates, the object grids and the string table of a level
public final class LevelLoader
{
	private ObjectGrid[] grids = null;
	private StringTable stringTable = null;
	// Load all level objects from a file
	public final int load( DataInputStream input ) throws IOException
	{		
		// Destroy object grids
		if (grids != null)
		{
			// Always ten grids, matching the ten grid records read in load.
			for (int i = 0; i < 10; i++) {
				if (grids[i] != null) {
					grids[i].clear();
					grids[i] = null;
				}
			}
			
			grids = null;
		}
		stringTable = null;
		ObjectTemplates.clear();

		// Load object templates
		ObjectTemplates.load(input);
		
		// Create and load object grids
		grids = new ObjectGrid[10];

		grids[0] = new ObjectGrid();

		for (int i = 0; i < 10; i++)
		{
			// Load object grid
			grids[i] = new ObjectGrid();
			grids[i].load(input);
		}
		
		// Load the StringTable
		stringTable = new StringTable();
		// String table layout: an entry count, then a TID and a text, each a length-prefixed run
		// of single bytes.
		int numEntries = input.readInt();
		
		for (int j=0; j<numEntries; j++)
		{
			// Read TID
			String tid;
			int size = input.readInt();
			if (size > 0)
			{
				char[] chars = new char[size];
				for (int k = 0; k < size; k++)
					chars[k] = (char) input.readByte();
					
				tid = new String(chars);
			}
			else
				tid = "";
				
			// Read original text
			String originalText;
			size = input.readInt();
			if (size > 0)
			{
				char[] chars = new char[size];
				for (int k = 0; k < size; k++)
					chars[k] = (char) input.readByte();
					
				originalText = new String(chars);
			}
			else
				originalText = "";
			
			stringTable.add(tid, originalText);
		}
		
		
		// Destroy object templates
		ObjectTemplates.clear();

		return 1;
	}
	
	// Sort the objects of every grid into cells
	public final void update(int positionY)
	{
		
		// buildCells drops the unsorted list, so only the first call after a load sorts; later
		// calls keep the existing cells.
		for (int i = 0; i < 10; i++)
			grids[i].buildCells(512);
		
	}
}
