package dormerix.system;

import java.io.InputStream;

public final class ResourceLoader
{
	// null when the resource is missing
	public static InputStream open (String path)
	{
		// A path starting with "/" is taken from the root of the jar, not from this package.
		return ResourceLoader.class.getResourceAsStream (path);
	}
}
