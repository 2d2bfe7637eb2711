/*
 * Adapts the framework base class to this game's startup, loading, timing, drawing and input
 * hooks. initEngine prepares achievement popups and sprites. loadResource is then called
 * repeatedly, and each call advances one stage of a small state machine: open the data stream,
 * build the level, fit the viewport and finally start the level. After that, timer ticks go to
 * GameController.update, frames are drawn by rendering the background and then the board, and
 * touches are forwarded to the board only while a level is running.
 */
package dormerix.game;

import dormerix.core.Game;
import dormerix.core.Log;
import dormerix.core.Sprites;
import dormerix.core.TouchEvent;
import dormerix.ui.Scene;
import dormerix.engine.GameEngineBase;
import dormerix.screens.GameplayScreen;
import dormerix.screens.TutorialScreen;
import dormerix.system.ResourceLoader;

import java.io.DataInputStream;
import java.io.InputStream;

/**
 * Main game engine — extends the framework base class
 */
public final class GameEngine extends GameEngineBase {
    private DataInputStream dataStream = null;
    private int state = 0;
    
    public final int initEngine() {
        AchievementPopup.load();
        Sprites.reset();
        // The cast to int happens before the modulo, so the argument can range from -999 to 999.
        Sprites.update((int) System.currentTimeMillis() % 1000);
        return 1;
    }
    
    public final int reset() {
        dataStream = null;
        state = 0;
        return 1;
    }
    
    /**
     * Each call performs one stage and returns 1 to continue or 0 on failure; stages run in order
     * 0 to 3, and once state reaches 4 further calls do nothing but return 1.
     */
    public final int loadResource(String path) {
        try {
            if (state == 0) {
                InputStream inputStream = ResourceLoader.open(path);
                if (inputStream == null) {
                    // A missing resource still moves to stage 1, and with no stream that stage
                    // skips building the level.
                    state = 1;
                    return 0;
                }
                dataStream = new DataInputStream(inputStream);
                state = 1;
            } else if (state == 1) {
                if (dataStream != null) {
                    GameController.currentLevel = new LevelLoader();
                    GameController.currentLevel.load(dataStream);
                    dataStream.close();
                }
                state = 2;
            } else if (state == 2) {
                GameController.updateViewport();
                state = 3;
            } else if (state == 3) {
                GameController.startLevel();
                state = 4;
            }
            return 1;
        } catch (Exception exception) {
            // The stream is closed on any failure so the resource handle is not left open.
            try {
                if (dataStream != null)
                    dataStream.close();
            } catch (Exception e) {
            }
            Log.write(16, "Engine " + path + " loading error!!!");
            return 0;
        }
    }
    
    public final int showStartScreen() {
        // First-time players see the tutorial; otherwise play starts directly.
        if (CareerData.showTutorial)
            Scene.show(new TutorialScreen());
        else
            Scene.show(new GameplayScreen());
        Game.resetView();
        return 1;
    }
    
    public final void onTimer(long delta) {
        GameController.update((int) delta);
    }
    
    public final void updateFrame() {
        GameController.render();
        GameController.drawBoard();
    }
    
    public final void onTouch(TouchEvent event) {
        if (!GameController.running)
            return;
        try {
            // Actions 1 and 2 clear the touch state and action 0 does nothing, but the board
            // receives the event in every case.
            if (event.action == 1)
                Game.clearTouch();
            else if (event.action == 0)
                ;
            else if (event.action == 2)
                Game.clearTouch();
            SudokuBoard.onPointer(event);
        } catch (Exception exception) {
            // Catching here keeps one bad touch from escaping the input handler.
            Log.write(8, "Warning: Exception when processing touch commands");
            exception.printStackTrace();
        }
    }
}
