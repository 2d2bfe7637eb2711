package dormerix.system;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import dormerix.core.Log;

// One record per store, over the phone's RMS
public final class RecordStore
{
	private javax.microedition.rms.RecordStore store;
	private ByteArrayOutputStream output = null;

	private RecordStore (javax.microedition.rms.RecordStore store)
	{
		this.store = store;
	}

	// null when the store does not exist
	public static RecordStore openForRead (String name)
	{
		return open (name, false);
	}

	// null when the store can't be made
	public static RecordStore openForWrite (String name)
	{
		return open (name, true);
	}

	private static RecordStore open (String name, boolean create)
	{
		try
		{
			return new RecordStore (javax.microedition.rms.RecordStore.openRecordStore (name, create));
		}
		catch (Exception e)
		{
			return null;
		}
	}

	public final DataInputStream openInputStream()
	{
		try
		{
			// An empty store gives null, as a failed read does; callers then keep their defaults.
			if (store.getNumRecords() == 0)
				return null;
			// Each store holds a single record, which is the last one added. In a fresh store the
			// first record gets id 1 and the next id becomes 2.
			return new DataInputStream (new ByteArrayInputStream (store.getRecord (store.getNextRecordID() - 1)));
		}
		catch (Exception e)
		{
			return null;
		}
	}

	public final DataOutputStream openOutputStream()
	{
		// Writes collect in memory; nothing reaches the store until close().
		output = new ByteArrayOutputStream();
		return new DataOutputStream (output);
	}

	// Writes what was written to the output stream, then closes the store
	public final void close()
	{
		try
		{
			if (output != null)
			{
				byte[] data = output.toByteArray();
				// The first save adds the record and later saves overwrite it, so the store never
				// holds more than one.
				if (store.getNumRecords() == 0)
					store.addRecord (data, 0, data.length);
				else
					store.setRecord (store.getNextRecordID() - 1, data, 0, data.length);
			}
		}
		catch (Exception e)
		{
			// A failed write is only logged; the store is still closed below.
			Log.write (8, "Warning: record store not written");
		}
		try
		{
			store.closeRecordStore();
		}
		catch (Exception e)
		{
		}
	}
}
