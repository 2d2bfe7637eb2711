/*
 * Holds the player's career progress, settings and one saved board in static fields, and persists
 * them to the "UserCareer" record store. load first resets everything to defaults, then overwrites
 * the fields from the record in a fixed order that save writes back in exactly the same order.
 * Screens read and write the public fields directly between these calls. Any change to the layout
 * must be made in both methods, or older records will be read misaligned and fall back to
 * defaults.
 */
package dormerix.game;

import dormerix.system.RecordStore;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Persistent user progress and game settings
 */
public final class CareerData {
    private static int money = 0;
    /**
     * One score and one time per index, up to 1000 entries, stored as interleaved int pairs.
     */
    public static int[] scores = new int[1000];
    public static int[] times = new int[1000];
    private static int rank = 0;
    private static int stage = 0;
    /**
     * Allocated only in reset, which is why load calls reset before reading into it.
     */
    private static int[] badges;
    private static boolean loaded = false;
    public static boolean showTutorial = true;
    /**
     * Three modes, matching the three entries of solved; after reset only the first is open.
     */
    public static boolean[] unlockedModes = new boolean[3];
    private static int lives = 0;
    public static int[] solved = new int[3];
    private static int hintsLeft;
    private static boolean tutorialDone;
    public static int savedDifficulty;
    public static int savedPuzzle;
    public static int savedTime;
    public static int[] cellValues = new int[81];
    /**
     * Ten digit flags per cell for 81 cells, so the mark for cell i and digit j sits at i * 10 +
     * j, for example cell 2 digit 5 at 25.
     */
    public static boolean[] cellMarks = new boolean[810];
    public static boolean[] cellFixed = new boolean[81];
    public static boolean[] cellShowCandidates = new boolean[81];
    public static int savedHints;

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
        solved = new int[3];
        solved[0] = 0;
        solved[1] = 0;
        solved[2] = 0;
        showTutorial = true;
        hintsLeft = 0;
        savedDifficulty = 0;
        // A fresh career starts at puzzle 1 rather than 0.
        savedPuzzle = 1;
        savedTime = 0;
        cellValues = new int[81];
        cellMarks = new boolean[810];
        cellFixed = new boolean[81];
        cellShowCandidates = new boolean[81];
        savedHints = 0;
    }

    public static void load() {
        // Resetting first means that a missing or empty record leaves defaults in place, and it
        // allocates badges.
        reset();
        // Set before the store is opened, so save works even when no record exists yet.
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
                showTutorial = stream.readBoolean();
                hintsLeft = stream.readInt();
                tutorialDone = stream.readBoolean();
                for (int i = 0; i < 3; i++)
                    unlockedModes[i] = stream.readBoolean();
                lives = stream.readInt();
                solved[0] = stream.readInt();
                solved[1] = stream.readInt();
                solved[2] = stream.readInt();
                savedDifficulty = stream.readInt();
                savedPuzzle = stream.readInt();
                savedTime = stream.readInt();
                // Each cell takes 4 bytes for its value, 10 for its marks and 2 for the fixed and
                // candidate flags, which is 16 bytes, or 1296 for the whole board.
                for (int i = 0; i < 81; i++) {
                    cellValues[i] = stream.readInt();
                    for (int j = 0; j < 10; j++)
                        cellMarks[i * 10 + j] = stream.readBoolean();
                    cellFixed[i] = stream.readBoolean();
                    cellShowCandidates[i] = stream.readBoolean();
                }
                savedHints = stream.readInt();
            }
            rs.close();
        } catch (Exception exception) {
            // Any failure part way through discards the values already read and restores the
            // defaults.
            reset();
            rs.close();
        }
    }

    public static void save() {
        if (!loaded)
            return;
        // save also bails out while the score or time arrays are null.
        if (scores == null)
            return;
        if (times == null)
            return;
        RecordStore rs;
        if ((rs = RecordStore.openForWrite("UserCareer")) == null)
            return;
        try {
            DataOutputStream stream = rs.openOutputStream();
            stream.writeInt(money);
            for (int i = 0; i < 1000; i++) {
                stream.writeInt(scores[i]);
                stream.writeInt(times[i]);
            }
            stream.writeInt(rank);
            stream.writeInt(stage);
            for (int i = 0; i < 10; i++)
                stream.writeInt(badges[i]);
            stream.writeBoolean(showTutorial);
            stream.writeInt(hintsLeft);
            // tutorialDone sits between hintsLeft and the mode flags in the layout, so its
            // position matters for load.
            stream.writeBoolean(tutorialDone);
            for (int i = 0; i < 3; i++)
                stream.writeBoolean(unlockedModes[i]);
            stream.writeInt(lives);
            stream.writeInt(solved[0]);
            stream.writeInt(solved[1]);
            stream.writeInt(solved[2]);
            stream.writeInt(savedDifficulty);
            stream.writeInt(savedPuzzle);
            stream.writeInt(savedTime);
            for (int i = 0; i < 81; i++) {
                stream.writeInt(cellValues[i]);
                for (int j = 0; j < 10; j++)
                    stream.writeBoolean(cellMarks[i * 10 + j]);
                stream.writeBoolean(cellFixed[i]);
                stream.writeBoolean(cellShowCandidates[i]);
            }
            stream.writeInt(savedHints);
            rs.close();
        } catch (IOException ioexception) {
        }
    }
}
