package dormerix.game;

import dormerix.system.RecordStore;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Persistent user progress and game settings
 */
public final class CareerData {
    static {
        new String("");
    }

    private static int money = 0;
    public static int[] scores = new int[1000];
    public static int[] times = new int[1000];
    private static int rank = 0;
    private static int stage = 0;
    private static int[] badges;
    private static boolean loaded = false;
    public static boolean soundOn = true;
    public static boolean[] unlockedModes = new boolean[3];
    private static int lives = 0;
    public static int[] slots = new int[3];
    private static int hintsLeft;
    private static boolean tutorialDone;
    public static int level;
    public static int world;
    public static int difficulty;
    public static int[] cellValues = new int[81];
    public static boolean[] cellMarks = new boolean[810];
    public static boolean[] cellFixed = new boolean[81];
    public static boolean[] cellLocked = new boolean[81];
    public static int puzzleId;

    public static void reset() {
        money = 0;
        scores = new int[1000];
        times = new int[1000];
        for (int i = 0; i < 1000; i++) {
            scores[i] = 0;
            times[i] = 0;
        }
        rank = 0;
        stage = 0;
        badges = new int[10];
        for (int i = 0; i < 10; i++)
            badges[i] = 0;
        unlockedModes = new boolean[3];
        unlockedModes[0] = true;
        unlockedModes[1] = false;
        unlockedModes[2] = false;
        lives = 0;
        slots = new int[3];
        slots[0] = 0;
        slots[1] = 0;
        slots[2] = 0;
        soundOn = true;
        hintsLeft = 0;
        level = 0;
        world = 1;
        difficulty = 0;
        cellValues = new int[81];
        cellMarks = new boolean[810];
        cellFixed = new boolean[81];
        cellLocked = new boolean[81];
        puzzleId = 0;
    }

    public static void load() {
        reset();
        loaded = true;
        RecordStore rs;
        if ((rs = RecordStore.openForRead("UserCareer")) == null)
            return;
        try {
            DataInputStream stream;
            if ((stream = rs.openInputStream()) != null && stream.available() > 0) {
                money = stream.readInt();
                scores = new int[1000];
                times = new int[1000];
                for (int i = 0; i < 1000; i++) {
                    scores[i] = stream.readInt();
                    times[i] = stream.readInt();
                }
                rank = stream.readInt();
                stage = stream.readInt();
                for (int i = 0; i < 10; i++)
                    badges[i] = stream.readInt();
                soundOn = stream.readBoolean();
                hintsLeft = stream.readInt();
                tutorialDone = stream.readBoolean();
                for (int i = 0; i < 3; i++)
                    unlockedModes[i] = stream.readBoolean();
                lives = stream.readInt();
                slots[0] = stream.readInt();
                slots[1] = stream.readInt();
                slots[2] = stream.readInt();
                level = stream.readInt();
                world = stream.readInt();
                difficulty = stream.readInt();
                for (int i = 0; i < 81; i++) {
                    cellValues[i] = stream.readInt();
                    for (int j = 0; j < 10; j++)
                        cellMarks[i * 10 + j] = stream.readBoolean();
                    cellFixed[i] = stream.readBoolean();
                    cellLocked[i] = stream.readBoolean();
                }
                puzzleId = stream.readInt();
            }
            rs.close();
        } catch (Exception exception) {
            reset();
            rs.close();
        }
    }

    public static void save() {
        if (!loaded)
            return;
        if (scores == null)
            return;
        if (times == null)
            return;
        RecordStore rs;
        if ((rs = RecordStore.openForWrite("UserCareer")) == null)
            return;
        try {
            DataOutputStream stream;
            (stream = rs.openOutputStream()).writeInt(money);
            for (int i = 0; i < 1000; i++) {
                stream.writeInt(scores[i]);
                stream.writeInt(times[i]);
            }
            stream.writeInt(rank);
            stream.writeInt(stage);
            for (int i = 0; i < 10; i++)
                stream.writeInt(badges[i]);
            stream.writeBoolean(soundOn);
            stream.writeInt(hintsLeft);
            stream.writeBoolean(tutorialDone);
            for (int i = 0; i < 3; i++)
                stream.writeBoolean(unlockedModes[i]);
            stream.writeInt(lives);
            stream.writeInt(slots[0]);
            stream.writeInt(slots[1]);
            stream.writeInt(slots[2]);
            stream.writeInt(level);
            stream.writeInt(world);
            stream.writeInt(difficulty);
            for (int i = 0; i < 81; i++) {
                stream.writeInt(cellValues[i]);
                for (int j = 0; j < 10; j++)
                    stream.writeBoolean(cellMarks[i * 10 + j]);
                stream.writeBoolean(cellFixed[i]);
                stream.writeBoolean(cellLocked[i]);
            }
            stream.writeInt(puzzleId);
            rs.close();
        } catch (IOException ioexception) {
        }
    }
}
