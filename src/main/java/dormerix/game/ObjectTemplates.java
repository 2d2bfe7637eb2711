/*
 * Reads the LevelConfig templates a level stream declares and keeps them in one static list shared
 * by every caller. A template's id is its index in load order, and GameObject and ObjectList look
 * templates up by that id. load must therefore run before they do. load appends without clearing,
 * so ids stay aligned with the stream only if clear ran first.
 */
package dormerix.game;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public final class ObjectTemplates
{
	private static Vector templates	= new Vector();
	// Clear the template list
	static void clear()
	{
		templates.removeAllElements();
	}	
	// Get an object template
	static LevelConfig getTemplate(int id)
	{
		// An id outside 0 to size-1, including a negative one, gives null rather than an
		// exception.
		if ((id >= 0) && (id < templates.size()))
		{
			return (LevelConfig) templates.elementAt(id);
		}
			
		return null;
	}
		
	// Load all object templates
	public static int load( DataInputStream input ) throws IOException
	{		
		// Number of objects
		int numObjects = input.readInt();
		System.out.println( "TmpObjects = " + numObjects );
		
		// Load templates
		for (int i = 0; i < numObjects; i++)
		{
			// Read name
			String objectName;
			// The name and the label are each a length int followed by one byte per char; a length
			// of zero or less gives an empty string.
			int size = input.readInt();
			if (size > 0)
			{
				char[] chars = new char[size];
				for (int j = 0; j < size; j++)
					chars[j] = (char) input.readByte();
					
				objectName = new String(chars);
			}
			else
				objectName = "";
				
			// Read label
			String label;
			size = input.readInt();
			if (size > 0)
			{
				char[] chars = new char[size];
				for (int j = 0; j < size; j++)
					chars[j] = (char) input.readByte();
					
				label = new String(chars);
			}
			else
				label = "";

			// Read remaining fields
			LevelConfig objectData = new LevelConfig();
			objectData.name = objectName;
			objectData.label = label;
			objectData.stars = input.readInt();
			objectData.level = input.readInt();
			objectData.direction = input.readByte();
			objectData.frameCount = input.readInt();
			objectData.frameRate = input.readInt();
			objectData.frameWidth = input.readInt();
			objectData.timeLimit = input.readInt();
			objectData.hintCount = input.readInt();
			objectData.errorCount = input.readInt();
				
			objectData.speed = input.readFloat();
			objectData.parentId = input.readInt();
			objectData.delayMs = input.readInt();
			objectData.bonus = input.readInt();
			
			// Five floats close each template record, and GameObject copies them into its own
			// values array.
			for( int j=0; j<5; ++j )
				objectData.values[j] = input.readFloat();

			// Add object data to list
			templates.addElement(objectData);
			
		}
		
		return 1;
	}
}
