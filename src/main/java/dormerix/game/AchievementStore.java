/*
 * Keeps ten achievement flags and three counters in static fields and mirrors them to the
 * "Achievements" record store. load must run before save writes anything, because save does
 * nothing until loaded is set. unlock sets one flag, shows its popup and saves at once. A record
 * holds the ten flags as booleans followed by the three ints, and load and save must keep that
 * order.
 */
package dormerix.game;

import dormerix.system.RecordStore;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class AchievementStore
{
    /**
     * Indexed by achievement type, so unlock and the loops expect a type from 0 to 9.
     */
    private static boolean[] unlocked = new boolean[10];
    private static int stat1 = 0;
    private static int stat2 = 0;
    private static int stat3 = 0;
    private static boolean loaded = false;

    public static void reset()
    {
        for(int i = 0; i < 10; i++)
            unlocked[i] = false;

        stat1 = 0;
        stat2 = 0;
        stat3 = 0;
    }

    /**
     * Only a type not yet unlocked triggers the popup and a save; passing a type that is already
     * unlocked changes nothing.
     */
    public static void unlock(int type)
    {
        for(int i = 0; i < 10; i++)
            if(!unlocked[type])
            {
                unlocked[type] = true;
                AchievementPopup.show(type);
                save();

                for(int j = 0; j < 10; j++)
                    if(!unlocked[j])
                        return;

                return;

            }

    }

    public static void load()
    {
        RecordStore rs;
        // A missing store still counts as loaded, so the first save can create it.
        if((rs = RecordStore.openForRead("Achievements")) == null)
        {
            System.out.println("No Achievements store!!!!!!!!!!!!!!!!!!!!!!!");
            loaded = true;
            return;
        }
        try
        {
            DataInputStream stream;
            // An empty record leaves the current in-memory values untouched.
            if((stream = rs.openInputStream()) != null && stream.available() > 0)
            {
                for(int i = 0; i < 10; i++)
                    unlocked[i] = stream.readBoolean();

                stat1 = stream.readInt();
                stat2 = stream.readInt();
                stat3 = stream.readInt();
            }
            rs.close();
            loaded = true;
        }
        catch(Exception exception)
        {
            // A read failure, such as a truncated record, falls back to all locked and zero
            // counters rather than a half-read mix.
            reset();
            rs.close();
            loaded = true;
        }
    }

    public static void save()
    {
        // Stops default values from being written over stored progress before load has read it.
        if(!loaded)
        {
            System.out.println("No Achievements loaded!!!!!!!!!!!!!!!!!!!!!!!");
            return;
        }
        RecordStore rs;
        if((rs = RecordStore.openForWrite("Achievements")) == null)
            return;
        try
        {
            DataOutputStream stream = rs.openOutputStream();
            for(int i = 0; i < 10; i++)
                stream.writeBoolean(unlocked[i]);

            stream.writeInt(stat1);
            stream.writeInt(stat2);
            stream.writeInt(stat3);
            rs.close();
            return;
        }
        catch(IOException ioexception)
        {
            return;
        }
    }
}
