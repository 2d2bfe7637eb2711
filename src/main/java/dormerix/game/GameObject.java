/*
 * Builds one placed level object from the stream and from the template that objectId picks in
 * ObjectTemplates, so the templates must already be loaded. It reads a position, one discarded int
 * and two length-prefixed texts. It copies the animation settings and five values from the
 * template. It loads two sprites from "/gameplay/" paths built from the template's name and label,
 * remaps the direction, and splits one sprite into frames.
 */
package dormerix.game;

import dormerix.core.Sprites;
import dormerix.draw.Image2;
import dormerix.draw.ImageLoader;

import java.io.DataInputStream;
import java.io.IOException;

// An object
public final class GameObject
{
	
	public int position;
	
	private int direction;
	private int frameCount = 1;
	private int frameRate  = 1;
	private int frameWidth = 1;
	private Image2[] sprites;
	private String[] spriteNames;
	private float[]  values = new float[5];
	private String[] labels = new String[2];
	
	// Load object (assumes that grid loader has already loaded and set object templates )
	public final int load( DataInputStream input, int objectId ) throws IOException
	{		
		LevelConfig objectData;
		if ((objectData = ObjectTemplates.getTemplate(objectId)) == null) 
		{
			System.out.println("ERROR: Bad object ID (" + objectId + ")");
		}	
		
		
		// Read essential fields
		position = input.readInt();
		// The second int of the record is read only to keep the stream in step; its value is
		// dropped.
		input.readInt();
				
		// Read text
		String text;
		// A text is a length int followed by one byte per char; a length of zero or less gives an
		// empty string and reads no further bytes.
		int size = input.readInt();
		if (size > 0)
		{
			char[] chars = new char[size];
			for (int k = 0; k < size; k++)
				chars[k] = (char) input.readByte();
				
			text = new String(chars);
		}
		else
			text = "";
			
		labels[0] = text;
		
		// Read text
		size = input.readInt();
		if (size > 0)
		{
			char[] chars = new char[size];
			for (int k = 0; k < size; k++)
				chars[k] = (char) input.readByte();
				
			text = new String(chars);
		}
		else
			text = "";
			
		labels[1] = text;
				
		spriteNames = new String[2]; 
		
		spriteNames[0] = objectData.name;
		spriteNames[1] = objectData.label;
		
		direction  = objectData.direction;
		frameCount = objectData.frameCount;
		frameRate  = objectData.frameRate;
		frameWidth = objectData.frameWidth;
		
		// Only templates with a positive errorCount pass their frameCount to Sprites.addFrames,
		// and this happens before Sprites.commit below.
		if( objectData.errorCount > 0 ) {
			Sprites.addFrames (frameCount);
		}
		
		
		for( int j=0; j<5; ++j)
			values[j] = objectData.values[j];
		
		// Initialize object sprites array
		sprites = new Image2[2];
	
		// Create first sprite
		String path1 = "/gameplay/" + spriteNames[ 0 ];
		Image2 sprite1 = ImageLoader.load( path1 );
		sprites[ 0 ] = sprite1;
		
		// Create second sprite
		String path2 = "/gameplay/" + spriteNames[ 1 ];
		Image2 sprite2 = ImageLoader.load( path2 );
		sprites[ 1 ] = sprite2;

		
		// Swap directions 1 and 2, map any other non-zero value to 3
		if (direction != 0)
		{
			// For example, 1 becomes 2, 2 becomes 1, 0 stays 0, and any other value such as 5 or
			// -1 becomes 3.
			if (direction == 1)
				direction = 2;
			else if (direction == 2)
				direction = 1;
			else
				direction = 3;
		}
		else
			direction = 0;

		Sprites.commit();
		
		// At most one sprite is split, the first if it loaded, else the second; with a frameCount
		// of 1 or less neither is touched.
		if( sprites[ 0 ] != null && frameCount > 1 ) {
			sprites[ 0 ].createFrames();
			sprites[ 0 ].releaseSource();
		}
		else if( sprites[ 1 ] != null && frameCount > 1 ) {
			sprites[ 1 ].createFrames();
			sprites[ 1 ].releaseSource();
		}
		
		return 1;
		
	}
}
