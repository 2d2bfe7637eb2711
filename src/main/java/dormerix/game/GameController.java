/*
 * Holds the running game's shared state in static fields and drives each level's lifecycle.
 * updateViewport fits a 480 by 800 design space to the screen and passes the offsets to
 * SpriteRenderer. startLevel then resets the board, score, counters and timer. update advances the
 * board each tick while running and not paused. Once startCountdown arms the timer, it swaps the
 * scene to the result screen when the countdown expires.
 */
package dormerix.game;

import dormerix.core.Game;
import dormerix.core.Log;
import dormerix.ui.Scene;
import dormerix.draw.Image2;
import dormerix.draw.Painter;
import dormerix.screens.ResultScreen;

/**
 * Main game state manager
 */
public final class GameController {
	public static int puzzle = 1;
	public static int theme = 1;
	public static int difficulty = 0;
	public static LevelLoader currentLevel = null;
	private static float offsetX = 0.0F;
	private static float offsetY = 0.0F;
	public static float scale = 1.0F;
	public static boolean paused = false;
	private static int lastDelta = 0;
	private static int totalTicks = 0;
	private static int frameCount = 0;
	public static float dragX;
	public static float dragY;
	public static boolean running = false;
	public static boolean timerActive = false;
	private static int countdown = 0;
	private static int phase = 0;
	private static Image2 background = null;
	private static float elapsed = 0.0F;

	/**
	 * The smaller ratio wins so the whole design fits; a 1080 by 1280 screen gives sx 2.25 and sy
	 * 1.6, so scale is 1.6 and offsetX is (1080 - 768) / 2 = 156, while content stays top aligned.
	 */
	public static void updateViewport() {
		float sx = (float) Game.screenWidth / 480f;
		float sy = (float) Game.screenHeight / 800f;
		if (sx < sy)
			scale = sx;
		else
			scale = sy;
		offsetX = (Game.screenWidth - scale * 480f) / 2.0F;
		offsetY = 0.0F;
		SpriteRenderer.offsetX = offsetX;
		SpriteRenderer.offsetY = 0.0F;
	}

	/**
	 * Requires currentLevel to have been set, since its update is called directly.
	 */
	public static void startLevel() {
		Log.write(16, "Load2 Start");
		SudokuBoard.newGame();
		currentLevel.update(512);
		totalTicks = 0;
		running = true;
		paused = false;
		frameCount = 0;
		Game.resetView();
		ScoreCounter.reset();
		timerActive = false;
		countdown = 0;
		phase = 0;
		SudokuBoard.reset();
		Game.resetView();
		Game.flushFrame();
	}

	public static void update(int delta) {
		if (!running)
			return;
		if (paused)
			return;
		lastDelta = delta;
		totalTicks += lastDelta;
		frameCount++;
		dragX = 0.0F;
		dragY = 0.0F;
		SudokuBoard.update(lastDelta);
		// The countdown is measured in the same units as delta and only expires after
		// startCountdown has set phase to 1.
		if (running && timerActive && countdown > 0) {
			countdown -= lastDelta;
			if (countdown <= 0) {
				countdown = 0;
				if (phase > 0) {
					Scene.replace(null);
					Scene.show(null);
					Scene.replace(new ResultScreen());
				}
			}
		}
	}

	public static void render() {
		if (!running)
			return;
		Painter.fillBackground(0x8888FF);
	}

	public static void drawBoard() {
		SudokuBoard.render();
	}

	/**
	 * Arms the countdown only once per level, because timerActive stays true until startLevel
	 * clears it.
	 */
	public static void startCountdown() {
		if (!timerActive) {
			timerActive = true;
			countdown = 1000;
			phase = 1;
		}
	}
}
