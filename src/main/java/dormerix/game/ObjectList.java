/*
 * Holds the GameObjects read from a level stream, where each record starts with a one-byte
 * template id. A record whose id has no template is read past field by field, so the next record
 * still starts in the right place.
 */
package dormerix.game;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public final class ObjectList
{
	private Vector items = new Vector();
	// Load objects
	public final int load( DataInputStream input ) throws IOException
	{
		items.removeAllElements();
		int nItems = input.readInt();
		
		// Load a new object
		for (int i = 0; i < nItems; i++)
		{
			// The id is a signed byte, so stored values above 127 read as negative, and
			// getTemplate returns null for them.
			byte objectId = input.readByte();
			LevelConfig objectData;

			if ((objectData = ObjectTemplates.getTemplate(objectId)) == null) 
			{
				System.out.println("ERROR: Bad object ID (" + objectId + ")");
				// Skip its data: position, a spare int and two texts
				input.readInt();
				input.readInt();
				input.skipBytes(input.readInt());
				input.skipBytes(input.readInt());
				continue;
			}
			
			GameObject object = new GameObject();
			
			object.load(input, objectId);
			items.addElement(object);
		}
		
		return 1;
	}
	
	// Get object count
	public final int size()
	{
		return items.size();
	}
	
	// Get object
	public final GameObject get(int index)
	{
		return (GameObject) items.elementAt(index);
	}

	public final void clear()
	{
		items.removeAllElements();
	}
	public final void add(GameObject object)
	{
		items.addElement( object );
	}
}
